/*
 * A long press opens the delete dialog only when a photo path is set, and always returns true, so
 * the long click is consumed either way.
 */
package app.kitty.ui

import android.view.View
import de.lordenor.masteryachting.kitty.BookingActivity

class BookingLongClickListener(private val activity: BookingActivity) : View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        if (getPhotoPath(activity) != null) {
            showDeleteDialogFor(activity)
        }

        return true
    }
}
