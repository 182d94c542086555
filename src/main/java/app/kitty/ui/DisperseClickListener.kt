/*
 * Handles the disperse button of a BookingsFragment. When at least one member of the fragment's
 * kitty has a nonzero balance, it starts DisperseActivity with the kitty's id under "kitty_id",
 * and the result comes back to the fragment under request code 2. Otherwise it shows an error
 * dialog with only an OK button.
 */
package app.kitty.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.DisperseActivity

class DisperseClickListener(val fragment: BookingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val kitty = fragment.getKittyOf()

        // The check uses exact equality with 0.0, so any tiny leftover balance still counts as
        // nonzero and opens the activity.
        if (kitty.getMembers().any { kitty.getMemberBalance(it) != 0.toDouble() }) {
            val intent = Intent(fragment.context, DisperseActivity::class.java)
            intent.putExtra("kitty_id", kitty.getUuid())
            fragment.startActivityForResult(intent, 2, null)
        } else {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.disperse_error)
            builder.setPositiveButton(android.R.string.ok, null)
            builder.show()
        }
    }
}
