/*
 * Click handler for a booking row that opens the booking's memo in ScreenSlidePagerActivity
 * together with the booking's description.
 */
package app.kitty.ui

import android.view.View
import app.ledger.types.Transaction
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity

/**
 * Shows the receipt photo of a booking row.
 */
class OpenDocumentClickListener(private val holder: BookingsFragment.BookingsAdapter.BookingViewHolder,
                                private val booking: Transaction) : View.OnClickListener {
    override fun onClick(view: View?) {
        // When memo is null the click does nothing.
        booking.memo?.let {
            holder.fragment.startActivity(ScreenSlidePagerActivity.createSingleIntent(holder.fragment.requireContext(), it, booking.description))
        }
    }
}
