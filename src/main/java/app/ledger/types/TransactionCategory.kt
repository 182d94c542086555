/*
 * Booking categories stored by constant name in Transaction.
 */
package app.ledger.types

enum class TransactionCategory {
    Deposit, Refund, Donation, CashFromKitty, MemberPayment, Dispersal
}
