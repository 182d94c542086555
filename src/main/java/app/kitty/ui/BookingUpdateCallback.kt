/*
 * Inside a Realm write transaction, overwrites an existing booking with the values currently on
 * the booking screen. Amount and fee stay positive for a deposit and are negated for any other
 * type, so 20.0 on a withdrawal is stored as -20.0. The description is read trimmed from the form,
 * and the memo takes the current photo path. A deposit's member or a withdrawal's subject is
 * looked up by the index selected on the activity.
 */
package app.kitty.ui

import android.widget.EditText
import app.ViewIds
import app.ledger.types.CurrencyAmount
import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.TransactionType
import app.ledger.types.descriptionChecked
import app.ledger.types.category
import app.ledger.types.type
import de.lordenor.masteryachting.kitty.BookingActivity
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getSelectedMember
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getSelectedCategory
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
        booking.amount = if (booking.type == TransactionType.Deposit) amount else -amount
        booking.convertedAmount = if (booking.type == TransactionType.Deposit) fee else -fee
        booking.assignCurrency(currency)
        booking.descriptionChecked = activity.findViewById<EditText>(ViewIds.editText_description).text.trim().toString()
        // A null photo path clears any memo the booking had before.
        booking.memo = getPhotoPath(activity)

        when (booking.type) {
            // The selected member index must lie within the members list, or the lookup fails.
            TransactionType.Deposit -> booking.memberName = getKittyForActivity(activity).members[getSelectedMember(activity)]
            // The selected category index must likewise lie within the categories list.
            TransactionType.Withdraw -> booking.subject = getKittyForActivity(activity).categories[getSelectedCategory(activity)]
            else -> Unit
        }

        booking.category = category
    }
}
