package app.kitty.ui

import android.content.DialogInterface
import app.ledger.types.Transaction

/**
 * Deletes all bookings of one donation, member payment or dispersal.
 */
class DeleteListClickListener(private val fragment: BookingsFragment, private val bookings: List<Transaction>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        bookings.forEach { ClearKittyAction(fragment, it).deleteKitty() }
    }
}
