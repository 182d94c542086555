package app.ledger.types

import android.content.Context
import de.lordenor.masteryachting.R
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class Transaction : RealmObject() {
    var uuid: String = UUID.randomUUID().toString()

    var amount: Double = 0.0
    var convertedAmount: Double = 0.0
    var currency: CurrencyAmount? = null
    var date: Date = Date()
    var description: String = ""
    var memo: String? = null
    var memberName: String? = null
    var subject: String? = null
    /**
     * Stored as the enum constant's name. getType uses valueOf, so a stored name that matches no
     * constant throws IllegalArgumentException.
     */
    var typeName: String = TransactionType.Deposit.toString()
    var categoryName: String = TransactionCategory.Deposit.toString()

    fun requireCurrency(): CurrencyAmount {
        // Throws NullPointerException if no currency has been assigned.
        return currency!!
    }

    fun getCategory(): TransactionCategory {
        return TransactionCategory.valueOf(categoryName)
    }

    fun getType(): TransactionType {
        return TransactionType.valueOf(typeName)
    }

    fun setType(value: TransactionType) {
        typeName = value.toString()
    }

    fun setCategory(value: TransactionCategory) {
        categoryName = value.toString()
    }

    fun assignCurrency(value: CurrencyAmount) {
        currency = value
    }

    fun getLabel(context: Context): String {
        // This when covers every category. A new category needs its own branch here.
        return when (getCategory()) {
            TransactionCategory.Deposit -> context.getString(R.string.deposit)
            TransactionCategory.Refund -> context.getString(R.string.refund)
            TransactionCategory.Donation -> context.getString(R.string.donation)
            // With no subject, the label is empty.
            TransactionCategory.CashFromKitty -> subject ?: ""
            TransactionCategory.MemberPayment -> subject
                ?: context.getString(R.string.member_payment)
            TransactionCategory.Dispersal -> context.getString(R.string.dispersal)
        }
    }
}
