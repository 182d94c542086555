/*
 * Booking direction stored by name and tested by the filters.
 */
package app.ledger.types

enum class TransactionType {
    Deposit,
    Withdraw,
}
