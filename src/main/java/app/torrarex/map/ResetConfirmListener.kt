/*
 * When the reset dialog is confirmed, rebuilds the parent listener's cruise from its booking
 * contract.
 */
package app.torrarex.map

import android.content.DialogInterface

class ResetConfirmListener(private val parent: ResetTripClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        CruiseDetailsFragment.reloadCruiseFromContract(parent.fragment)
    }
}
