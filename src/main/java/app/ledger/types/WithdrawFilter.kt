/*
 * Predicate that keeps only transactions whose type is Withdraw.
 */
package app.ledger.types

object WithdrawFilter : (Transaction) -> Boolean {
    override fun invoke(transaction: Transaction): Boolean {
        return transaction.getType() == TransactionType.Withdraw
    }
}
