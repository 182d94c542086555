/*
 * Predicate that keeps only transactions whose type is Deposit.
 */
package app.ledger.types

object DepositFilter : (Transaction) -> Boolean {
    override fun invoke(transaction: Transaction): Boolean {
        return transaction.getType() == TransactionType.Deposit
    }
}
