/*
 * Asks for confirmation before resetting the trip: a click shows a yes/cancel dialog, and only
 * yes, through ResetConfirmListener, rebuilds the cruise from its contract.
 */
package app.torrarex.map

import android.view.View
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R

class ResetTripClickListener(val fragment: CruiseDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val alertDialog: AlertDialog.Builder =
            AlertDialog.Builder(fragment.context!!)
        alertDialog.setTitle(R.string.torrarex_reset_trip)
        alertDialog.setMessage(R.string.are_you_sure)
        alertDialog.setPositiveButton(android.R.string.yes, ResetConfirmListener(this))
        alertDialog.setNegativeButton(android.R.string.cancel, null)
        alertDialog.show()
    }
}
