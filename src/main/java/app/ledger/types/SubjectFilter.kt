package app.ledger.types

/**
 * Exact, case-sensitive match. Transactions with a null subject never match.
 */
class SubjectFilter(private val subject: String) : (Transaction) -> Boolean {
    override fun invoke(transaction: Transaction): Boolean {
        return transaction.subject == subject
    }
}
