/*
 * Realm-persisted booking with an amount, a converted amount and an optional currency. Type and
 * category are stored as enum constant names and parsed back on each read. The filters and the
 * project sums read those values. `getLabel` turns the category into display text, using `subject`
 * for cash and member-payment bookings.
 */
package app.ledger.types

import android.content.Context
import de.lordenor.masteryachting.R
import app.model2.BookingInterface
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class Transaction : RealmObject(), BookingInterface {
    override var uuid: String = UUID.randomUUID().toString()

    override var amount: Double = 0.0
    override var convertedAmount: Double = 0.0
    override var currency: CurrencyAmount? = null
    override var date: Date = Date()
    override var description: String = ""
    override var memo: String? = null
    override var memberName: String? = null
    override var subject: String? = null
    /**
     * Stores enum names, so renaming a constant leaves older stored strings unparseable.
     */
    override var typeName: String = TransactionType.Deposit.toString()
    override var categoryName: String = TransactionCategory.Deposit.toString()

    fun requireCurrency(): CurrencyAmount {
        return currency!!
    }

    fun getCategory(): TransactionCategory {
        // `valueOf` throws IllegalArgumentException if the stored name matches no constant.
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

    /**
     * The `when` covers every category without an else branch, so a new constant needs a branch
     * here.
     */
    fun getLabel(context: Context): String {
        return when (getCategory()) {
            TransactionCategory.Deposit -> context.getString(R.string.deposit)
            TransactionCategory.Refund -> context.getString(R.string.refund)
            TransactionCategory.Donation -> context.getString(R.string.donation)
            // Without a subject the label is an empty string, while a member payment falls back to
            // its own string resource.
            TransactionCategory.CashFromKitty -> subject ?: ""
            TransactionCategory.MemberPayment -> subject
                ?: context.getString(R.string.member_payment)
            TransactionCategory.Dispersal -> context.getString(R.string.dispersal)
        }
    }
}
