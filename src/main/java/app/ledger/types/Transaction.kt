package app.ledger.types

import android.content.Context
import de.lordenor.masteryachting.R
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class Transaction : RealmObject() {
    open var uuid: String = UUID.randomUUID().toString()

    open var amount: Double = 0.0
    open var convertedAmount: Double = 0.0
    open var currency: CurrencyAmount? = null
    open var date: Date = Date()
    open var description: String = ""
    open var memo: String? = null
    open var memberName: String? = null
    open var subject: String? = null
    /**
     * Stored as the enum constant's name. getType uses valueOf, so a stored name that matches no
     * constant throws IllegalArgumentException.
     */
    open var typeName: String = TransactionType.Deposit.toString()
    open var categoryName: String = TransactionCategory.Deposit.toString()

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
