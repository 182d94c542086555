package app.kitty.ui

import app.ledger.types.Transaction

/**
 * Deletes one booking of the fragment's kitty and refreshes the list.
 */
class ClearKittyAction(private val fragment: BookingsFragment, private val booking: Transaction) {
    fun deleteKitty() {
        fragment.deleteBooking(booking)
    }
}
