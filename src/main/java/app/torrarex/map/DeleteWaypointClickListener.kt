package app.torrarex.map

import android.content.DialogInterface
import app.ui.misc.Logger
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

/**
 * The dialog button listener for the delete waypoint dialog.
 * Deletes the waypoint referenced in the associated waypoint long click listener.
 *
 * @param holder waypoint long click listener
 */
class DeleteWaypointClickListener(private val holder: WaypointLongClickListener) :
        DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        val waypoints = holder.adapterHolder.fragment.waypoints
        // Maps the list position back to an index in owner.waypoints by equality; a waypoint not
        // found yields -1, which deleteWaypoint still receives.
        val indexOfWaypoint = waypoints.indexOf(holder.adapterHolder.fragment.
                waypointDateList[holder.groupIndex].waypoints[holder.childIndex])

        Logger.logDebug(indexOfWaypoint.toString())
        (holder.adapterHolder.fragment.activity as TorrarexDetailsActivity).deleteWaypoint(indexOfWaypoint)
    }
}
