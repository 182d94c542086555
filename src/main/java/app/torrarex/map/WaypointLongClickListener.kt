package app.torrarex.map

import androidx.appcompat.app.AlertDialog
import android.view.View
import de.lordenor.masteryachting.R

/**
 * The waypoint long click listener displays the delete dialog.
 *
 * References the group and child, therefore the date and tuple position, respectively.
 *
 * @param adapterHolder waypoint adapter referenced in a sub class
 * @param groupIndex date's position
 * @param childIndex tuple's position
 */
class WaypointLongClickListener(val adapterHolder: WaypointMapFragment.WaypointAdapter, val groupIndex: Int,
                                val childIndex: Int) : View.OnLongClickListener
{
    // Indices are fixed when the listener is created, so they must still match waypointDateList
    // when Yes is tapped.
    override fun onLongClick(view: View?): Boolean
    {
        val dialogBuilder = AlertDialog.Builder(adapterHolder.context)
        dialogBuilder.setTitle(R.string.delete_waypoint)
        dialogBuilder.setMessage(R.string.are_you_sure)
        dialogBuilder.setPositiveButton(android.R.string.yes, DeleteWaypointClickListener(this))
        dialogBuilder.setNegativeButton(android.R.string.cancel, null)
        dialogBuilder.show()
        // Returns true so the long click is consumed.
        return true
    }
}
