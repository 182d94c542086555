package app.ledger.types

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class Project : RealmObject() {
    var uuid: String = UUID.randomUUID().toString()

    var name: String = ""
    var currency: CurrencyAmount? = null
    var members: RealmList<String> = RealmList()
    var categories: RealmList<String> = RealmList()
    var transactions: RealmList<Transaction> = RealmList()
    var date: Date? = null

    fun requireCurrency(): CurrencyAmount {
        return currency!!
    }

    fun assignCurrency(value: CurrencyAmount) {
        this.currency = value
    }

    fun getTotal(): Double {
        // Adds every convertedAmount whatever its type. Withdrawals only reduce the total if they
        // are stored as negative values.
        return transactions.sumOf { transaction -> transaction.convertedAmount }
    }

    fun getTotalDeposits(): Double {
        return transactions.asSequence().filter(DepositFilter).sumOf { transaction -> transaction.convertedAmount }
    }

    fun getTotalWithdrawals(): Double {
        return transactions.asSequence().filter(WithdrawFilter).sumOf { transaction -> transaction.convertedAmount }
    }

    fun sumByCategory(category: String): Double {
        // Matches on subject. categoryName is not consulted.
        return transactions.asSequence().filter(SubjectFilter(category)).sumOf { transaction -> transaction.convertedAmount }
    }

    fun getMemberBalance(member: String): Double {
        // Counts all of this member's transactions, including their own withdrawals.
        val memberTransactionsSum = transactions.asSequence().filter(MemberFilter(member)).sumOf { transaction -> transaction.convertedAmount }
        // withdrawals are shared evenly among all members
        val memberBalance = memberTransactionsSum + getTotalWithdrawals() / members.size.toDouble()
        return memberBalance
    }
}
