package app.kitty.ui

import android.widget.EditText
import app.ViewIds
import app.ledger.types.CurrencyAmount
import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.TransactionType
import de.lordenor.masteryachting.kitty.BookingActivity
import io.realm.Realm

class BookingUpdateCallback(
    private val activity: BookingActivity,
    private val booking: Transaction,
    private val amount: Double,
    private val fee: Double,
    private val currency: CurrencyAmount,
    private val category: TransactionCategory
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Withdrawals are stored as negatives: an amount of 20 becomes -20, and the fee is handled
        // the same way.
        booking.amount = if (booking.getType() == TransactionType.Deposit) amount else -amount
        booking.convertedAmount = if (booking.getType() == TransactionType.Deposit) fee else -fee
        booking.assignCurrency(currency)
        // The description is trimmed before it is saved.
        booking.description = activity.findViewById<EditText>(ViewIds.editText_description).text.trim().toString()
        // The photo path is always overwritten, so null removes it.
        booking.memo = activity.photoPath

        when (booking.getType()) {
            // The selected index must be valid; -1 makes the list lookup fail.
            TransactionType.Deposit -> booking.memberName = activity.kitty.members[activity.selectedMember]
            TransactionType.Withdraw -> booking.subject = activity.kitty.categories[activity.selectedCategory]
            else -> Unit
        }

        booking.setCategory(category)
    }
}
