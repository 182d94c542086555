/*
 * Inside a Realm write transaction, creates one deposit booking for each kitty member and appends
 * it to the kitty's bookings. Every booking shares the same date, amount, fee, currency and
 * description, is marked as a Donation and names its own member. With no members, nothing is
 * added.
 */
package app.kitty.ui

import app.ledger.types.CurrencyAmount
import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.TransactionType
import app.ledger.types.dateValue
import app.ledger.types.descriptionChecked
import app.ledger.types.category
import app.ledger.types.type
import de.lordenor.masteryachting.kitty.BookingActivity
import io.realm.Realm
import java.util.Date

class BookingCreationTask(
    private val activity: BookingActivity,
    private val date: Date,
    private val amount: Double,
    private val fee: Double,
    private val currency: CurrencyAmount,
    private val description: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (member in getKittyForActivity(activity).members) {
            val res = Transaction()

            res.dateValue = date
            res.amount = amount
            // The fee is stored in convertedAmount; there is no separate fee field.
            res.convertedAmount = fee
            res.assignCurrency(currency)
            res.descriptionChecked = description
            // Only the first member's booking carries the photo
            if (member == getKittyForActivity(activity).members.firstOrNull()) {
                // Names are compared by value, so a later member with the same name as the first
                // also gets the photo path.
                res.memo = getPhotoPath(activity)
            }
            res.memberName = member
            res.type = TransactionType.Deposit
            res.category = TransactionCategory.Donation

            getKittyForActivity(activity).bookings.add(res)
        }
    }
}
