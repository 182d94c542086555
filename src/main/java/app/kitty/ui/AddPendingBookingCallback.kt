/*
 * Inside a Realm write transaction, appends the given booking to the activity's kitty bookings,
 * with the same body as AddBookingCallback.
 */
package app.kitty.ui

import app.ledger.types.Transaction
import de.lordenor.masteryachting.kitty.BookingActivity
import io.realm.Realm

class AddPendingBookingCallback(
    private val activity: BookingActivity,
    private val booking: Transaction
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        getKittyForActivity(activity).bookings.add(booking)
    }
}
