/*
 * When the radio choice changes while a new deposit is being entered (either deposit step, with no
 * booking being edited), drops both the single selected member and the set of ticked members. It
 * then redraws the whole members/categories list.
 */
package app.kitty.ui

import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import de.lordenor.masteryachting.kitty.BookingActivity
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getBooking
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.setSelectedMember
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getSelectedDepositMembers

class CategoryCheckedListener(private val activity: BookingActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        if (isDepositFirst(activity) || isDepositSecond(activity)) {
            // A booking that is being edited keeps its member selection.
            if (getBooking(activity) == null) {
                setSelectedMember(activity, -1)
                getSelectedDepositMembers(activity).clear()
            }
        }

        // The list is redrawn in every case, even when nothing was reset.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView_members_categories).adapter?.notifyDataSetChanged()
    }

}
