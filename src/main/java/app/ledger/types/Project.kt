/*
 * Realm-persisted project holding members, categories and bookings, with sums over those bookings.
 * Each sum adds `convertedAmount` over the booking sequence after a filter object selects rows by
 * type, subject or member. The member balance combines the member's own bookings with an even
 * share of all withdrawals.
 */
package app.ledger.types

import io.realm.RealmList
import app.model2.KittyRealmInterface
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class Project : RealmObject(), KittyRealmInterface {
    override var id: String = UUID.randomUUID().toString()

    override var name: String = ""
    override var currency: CurrencyAmount? = null
    override var members: RealmList<String> = RealmList()
    override var categories: RealmList<String> = RealmList()
    override var bookings: RealmList<Transaction> = RealmList()
    override var lastUpload: Date? = null

    /**
     * Throws NullPointerException when no currency has been assigned.
     */
    fun requireCurrency(): CurrencyAmount {
        return currency!!
    }

    fun assignCurrency(value: CurrencyAmount) {
        this.currency = value
    }

    /**
     * Sums every booking whatever its type, so any sign lives in the stored amounts.
     */
    fun getTotal(): Double {
        return bookings.sumOf { transaction -> transaction.convertedAmount }
    }

    fun getTotalDeposits(): Double {
        return bookings.asSequence().filter(DepositFilter).sumOf { transaction -> transaction.convertedAmount }
    }

    fun getTotalWithdrawals(): Double {
        return bookings.asSequence().filter(WithdrawFilter).sumOf { transaction -> transaction.convertedAmount }
    }

    fun sumByCategory(category: String): Double {
        return bookings.asSequence().filter(SubjectFilter(category)).sumOf { transaction -> transaction.convertedAmount }
    }

    /**
     * Example: member bookings 50, withdrawals 90, three members gives 50 + 90 / 3 = 80. The share
     * is added even if the name is not in `members`. With no members the Double division yields
     * infinity or NaN.
     */
    fun getMemberBalance(member: String): Double {
        val memberTransactionsSum = bookings.asSequence().filter(MemberFilter(member)).sumOf { transaction -> transaction.convertedAmount }
        // withdrawals are shared evenly among all members
        val memberBalance = memberTransactionsSum + getTotalWithdrawals() / members.size.toDouble()
        return memberBalance
    }
}
