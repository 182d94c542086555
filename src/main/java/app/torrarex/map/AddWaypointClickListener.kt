/*
 * Opens a status picker dialog on click. The rows pair the status_array strings with four icons,
 * and the chosen row index goes to StatusDialogListener, which passes it back to the owning
 * fragment.
 */
package app.torrarex.map

import androidx.appcompat.app.AlertDialog
import android.view.View
import app.ui.misc.ImageArrayAdapter
import de.lordenor.masteryachting.R

/**
 * Displays the status selection dialog.
 *
 * @param owner parent display fragment
 */
class AddWaypointClickListener(val owner: TorrarexMapFragment) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        // Icons are matched to status_array entries by position, so their order and count must
        // follow that array.
        val iconResources = intArrayOf(R.drawable.ic_directions_walk_black_24dp,
                R.drawable.status_sailing, R.drawable.status_motor, R.drawable.anchor)
        // context!! throws if the fragment is no longer attached when the click arrives.
        val builder = AlertDialog.Builder(owner.context!!)
        builder.setTitle(R.string.change_status)
        val imageArrayAdapter = ImageArrayAdapter(owner.context!!,
                owner.resources.getStringArray(R.array.status_array),
                iconResources)
        val dialogListener = StatusDialogListener(this)
        builder.setAdapter(imageArrayAdapter, dialogListener)
        builder.show()
    }
}
