/*
 * Predicate matching a member name; transactions with a null member never match.
 */
package app.ledger.types

class MemberFilter(private val memberName: String) : (Transaction) -> Boolean {
    override fun invoke(transaction: Transaction) = transaction.memberName == memberName
}
