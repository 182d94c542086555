/*
 * Dialog handler that removes the member at position and its row from the settings list. While any
 * booking's memberName equals that member's name, it shows an error alert instead.
 */
package app.kitty.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R

class MemberDeleteListener(
    val presenter: KittySettingsFragment,
    val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (getKittyOf(presenter).bookings.any { it.memberName == getKittyOf(presenter).members[position] }) {
            val alert = AlertDialog.Builder(presenter.requireActivity())
            alert.setTitle(R.string.error)
            alert.setMessage(R.string.member_has_bookings)
            alert.setPositiveButton(android.R.string.ok, null)
            alert.show()
            return
        }

        getRealmOf(presenter).executeTransaction(RemoveMemberCallback(this))
        // Member rows start at adapter row 1, so member 0 is row 1; the row is notified after the
        // Realm removal.
        getAdapterOf(presenter).notifyItemRemoved(position + 1)
    }

}
