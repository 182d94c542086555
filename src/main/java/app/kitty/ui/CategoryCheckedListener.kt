package app.kitty.ui

import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import de.lordenor.masteryachting.kitty.BookingActivity

class CategoryCheckedListener(private val activity: BookingActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        if (activity.isDepositFirstChecked() || activity.isDepositSecondChecked()) {
            // For a new deposit, changing the choice drops all member selections; an existing
            // booking keeps its own.
            if (activity.booking == null) {
                activity.selectedMember = -1
                activity.selectedDepositMembers.clear()
            }
        }

        // Every row's selection state may have changed, so the whole list is redrawn.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView_members_categories).adapter?.notifyDataSetChanged()
    }

}
