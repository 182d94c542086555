/*
 * Handles a tap on a booking row: finds its list item by adapter position and passes its booking
 * to openBooking.
 */
package app.kitty.ui

import android.view.View

class BookingClickListener(private val holder: BookingsFragment.BookingsAdapter.BookingViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        val item = holder.fragment.items[holder.adapterPosition] as BookingsFragment.BookingItem
        holder.fragment.openBooking(item.booking)
    }

}
