package app.kitty.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.BookingActivity
import java.util.HashSet

class SlotClickListener(
    private val slot: BookingActivity.MembersCategoriesAdapter.CheckedHolder
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // A position of -1 means the holder is no longer bound to a row, so the click is ignored.
        if (slot.adapterPosition == -1) {
            return
        }

        if (slot.adapter.activity.isDepositFirstChecked()) {
            if (slot.adapter.activity.booking == null) {
                // On a new deposit, the row just after the last member clears the per-member
                // multi-selection and takes a single selection.
                if (slot.adapterPosition == slot.adapter.activity.kitty.members.size + 1) {
                    // Copied before clearing so the previously selected rows can still be
                    // refreshed.
                    val selected = HashSet(slot.adapter.activity.selectedDepositMembers)
                    slot.adapter.activity.selectedDepositMembers.clear()

                    for (position in selected) {
                        // Member index i is shown at adapter row i + 1.
                        slot.adapter.notifyItemChanged(position + 1)
                    }

                    slot.adapter.activity.selectedMember = slot.adapterPosition - 1

                    // The info dialog shows only while the flag is false; setting it afterwards
                    // keeps it from showing again.
                    if (!slot.adapter.activity.multiSelect) {
                        val alert = AlertDialog.Builder(slot.adapter.activity)
                        alert.setTitle(R.string.donation_info_title)
                        alert.setMessage(R.string.donation_info_message)
                        alert.setPositiveButton(android.R.string.ok, null)
                        alert.show()

                        slot.adapter.activity.multiSelect = true
                    }
                } else {
                    // Tapping a member row toggles that member in the multi-selection.
                    if (!slot.adapter.activity.selectedDepositMembers.contains(slot.adapterPosition - 1)) {
                        slot.adapter.activity.selectedDepositMembers.add(slot.adapterPosition - 1)
                    } else {
                        slot.adapter.activity.selectedDepositMembers.remove(slot.adapterPosition - 1)
                    }

                    // Choosing individual members drops the single selection of the row after the
                    // last member.
                    if (slot.adapter.activity.selectedMember != -1) {
                        slot.adapter.activity.selectedMember = -1
                        slot.adapter.notifyItemChanged(slot.adapter.activity.kitty.members.size + 1)
                    }
                }
            } else {
                // When editing a booking only one member is selected, so the old row is redrawn
                // first.
                if (slot.adapter.activity.selectedMember != -1) {
                    slot.adapter.notifyItemChanged(slot.adapter.activity.selectedMember + 1)
                }

                slot.adapter.activity.selectedMember = slot.adapterPosition - 1
            }

            slot.adapter.notifyItemChanged(slot.adapterPosition)
        } else if (slot.adapter.activity.isDepositSecondChecked()) {
            if (slot.adapter.activity.selectedMember != -1) {
                slot.adapter.notifyItemChanged(slot.adapter.activity.selectedMember + 1)
            }

            slot.adapter.activity.selectedMember = slot.adapterPosition - 1
            slot.adapter.notifyItemChanged(slot.adapterPosition)
        }
        else if (slot.adapter.activity.isWithdrawFirstChecked()) {
            val activity = slot.adapter.activity

            slot.adapter.notifyItemChanged(activity.selectedCategory + 1)
            activity.selectedCategory = slot.adapterPosition - 1
            slot.adapter.notifyItemChanged(slot.adapterPosition)
        } else if (slot.adapter.activity.isWithdrawSecondChecked()) {
            // Rows 1 to members.size + 1 map to member index 0 to members.size.
            if (slot.adapterPosition in 1..(slot.adapter.activity.kitty.members.size + 1)) {
                slot.adapter.notifyItemChanged(slot.adapter.activity.selectedMember + 1)
                slot.adapter.activity.selectedMember = slot.adapterPosition - 1
                slot.adapter.notifyItemChanged(slot.adapterPosition)
            } else if (slot.adapterPosition in (slot.adapter.activity.kitty.members.size + 1 + 1)..(slot.adapter.activity.kitty.members.size + 1 + slot.adapter.activity.kitty.categories.size)) {
                // The old category row is its index + members.size + 2.
                slot.adapter.notifyItemChanged(slot.adapter.activity.selectedCategory + slot.adapter.activity.kitty.members.size + 1 + 1)
                slot.adapter.activity.selectedCategory = slot.adapterPosition - 1 - slot.adapter.activity.kitty.members.size - 1
                slot.adapter.notifyItemChanged(slot.adapterPosition)
            }
        }
    }
}
