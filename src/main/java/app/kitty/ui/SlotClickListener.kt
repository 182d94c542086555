/*
 * Handles a tap on a row of the booking screen's members/categories list. It updates the selection
 * state stored on the activity and notifies the affected rows so they redraw. Stored indices are
 * the row position minus 1, because items start at row 1. What a tap does depends on which step is
 * active. A new deposit mixes a set of ticked members with one single-choice row placed after the
 * members. An edited deposit, and the second deposit step, select one member. Withdrawals select a
 * category, and in their second step also a member.
 */
package app.kitty.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.BookingActivity
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getBooking
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getSelectedMember
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.setSelectedMember
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getSelectedCategory
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.setSelectedCategory
import de.lordenor.masteryachting.kitty.BookingActivity.Launcher.getSelectedDepositMembers
import java.util.HashSet

class SlotClickListener(
    private val slot: BookingActivity.MembersCategoriesAdapter.CheckedHolder
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder has no current
        // position, and such taps are ignored.
        if (slot.adapterPosition == -1) {
            return
        }

        // Only the first matching step check is acted on; if none matches, the tap changes
        // nothing.
        if (isDepositFirst(slot.adapter.activity)) {
            if (getBooking(slot.adapter.activity) == null) {
                // This is the row just after the last member, for example row 4 with 3 members. It
                // is a single choice that replaces the ticked set.
                if (slot.adapterPosition == getKittyForActivity(slot.adapter.activity).members.size + 1) {
                    // The set is copied before clearing, so the rows that were ticked can still be
                    // redrawn; +1 turns a member index into its row.
                    val selected = HashSet(getSelectedDepositMembers(slot.adapter.activity))
                    getSelectedDepositMembers(slot.adapter.activity).clear()

                    for (position in selected) {
                        slot.adapter.notifyItemChanged(position + 1)
                    }

                    // Stores members.size as the selected member, for example 3 with 3 members.
                    setSelectedMember(slot.adapter.activity, slot.adapterPosition - 1)

                    // The donation info alert appears only while the multi-select flag is false;
                    // setting the flag afterwards keeps it from showing again.
                    if (!getMultiSelect(slot.adapter.activity)) {
                        val alert = AlertDialog.Builder(slot.adapter.activity)
                        alert.setTitle(R.string.donation_info_title)
                        alert.setMessage(R.string.donation_info_message)
                        alert.setPositiveButton(android.R.string.ok, null)
                        alert.show()

                        setMultiSelect(slot.adapter.activity, true)
                    }
                } else {
                    // Tapping a member row toggles that member's index in the set, so row 2 adds
                    // or removes index 1.
                    if (!getSelectedDepositMembers(slot.adapter.activity).contains(slot.adapterPosition - 1)) {
                        getSelectedDepositMembers(slot.adapter.activity).add(slot.adapterPosition - 1)
                    } else {
                        getSelectedDepositMembers(slot.adapter.activity).remove(slot.adapterPosition - 1)
                    }

                    // Any single selection is cleared, and the row after the members is redrawn so
                    // it no longer looks chosen.
                    if (getSelectedMember(slot.adapter.activity) != -1) {
                        setSelectedMember(slot.adapter.activity, -1)
                        slot.adapter.notifyItemChanged(getKittyForActivity(slot.adapter.activity).members.size + 1)
                    }
                }
            } else {
                // When editing, the old member's row is redrawn before the new index is stored.
                if (getSelectedMember(slot.adapter.activity) != -1) {
                    slot.adapter.notifyItemChanged(getSelectedMember(slot.adapter.activity) + 1)
                }

                setSelectedMember(slot.adapter.activity, slot.adapterPosition - 1)
            }

            // The tapped row is redrawn in every first-deposit case.
            slot.adapter.notifyItemChanged(slot.adapterPosition)
        } else if (isDepositSecond(slot.adapter.activity)) {
            // This follows the same single-choice pattern: redraw the old selection, store the new
            // one, then redraw the tapped row.
            if (getSelectedMember(slot.adapter.activity) != -1) {
                slot.adapter.notifyItemChanged(getSelectedMember(slot.adapter.activity) + 1)
            }

            setSelectedMember(slot.adapter.activity, slot.adapterPosition - 1)
            slot.adapter.notifyItemChanged(slot.adapterPosition)
        }
        else if (isWithdrawFirst(slot.adapter.activity)) {
            val activity = slot.adapter.activity

            // There is no -1 check here; with no category chosen, this notifies row 0.
            slot.adapter.notifyItemChanged(getSelectedCategory(activity) + 1)
            // In this step categories start at row 1, so tapping row 3 stores category 2.
            setSelectedCategory(activity, slot.adapterPosition - 1)
            slot.adapter.notifyItemChanged(slot.adapterPosition)
        } else if (isWithdrawSecond(slot.adapter.activity)) {
            // Rows 1 through members.size + 1 select a member, including the extra row after the
            // last member. With 3 members, rows 1 to 4 store 0 to 3.
            if (slot.adapterPosition in 1..(getKittyForActivity(slot.adapter.activity).members.size + 1)) {
                slot.adapter.notifyItemChanged(getSelectedMember(slot.adapter.activity) + 1)
                setSelectedMember(slot.adapter.activity, slot.adapterPosition - 1)
                slot.adapter.notifyItemChanged(slot.adapterPosition)
            } else if (slot.adapterPosition in (getKittyForActivity(slot.adapter.activity).members.size + 1 + 1)..(getKittyForActivity(slot.adapter.activity).members.size + 1 + getKittyForActivity(slot.adapter.activity).categories.size)) {
                // The previously chosen category's row is found by adding the same offset,
                // members.size + 2.
                slot.adapter.notifyItemChanged(getSelectedCategory(slot.adapter.activity) + getKittyForActivity(slot.adapter.activity).members.size + 1 + 1)
                setSelectedCategory(slot.adapter.activity, slot.adapterPosition - 1 - getKittyForActivity(slot.adapter.activity).members.size - 1)
                slot.adapter.notifyItemChanged(slot.adapterPosition)
            }
        }
    }
}
