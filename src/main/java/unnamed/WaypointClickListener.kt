package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import app.torrarex.map.WaypointMapFragment
import app.ui.misc.Logger
import com.google.android.gms.maps.CameraUpdateFactory
import de.lordenor.masteryachting.torrarex.EditWaypointActivity
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

/**
 * owner is cast to WaypointMapFragment.WaypointAdapter for both kinds, so any other owner throws
 * ClassCastException on click.
 */
class WaypointClickListener(
    private val kind: Kind,
    private val groupPosition: Int,
    private val childPosition: Int,
    private val owner: Object
) : View.OnClickListener {

    enum class Kind {
        WAYPOINT_MARKS_ITEM,
        VISIBLE_WAYPOINTS_ITEM
    }

    override fun onClick(v: View) {
        when (kind) {
            Kind.WAYPOINT_MARKS_ITEM -> {
                // groupPosition picks a pair from getWaypointDateList() and childPosition a
                // waypoint in its second list; either out of range throws.
                val listOfWaypoints = (owner as WaypointMapFragment.WaypointAdapter).fragment
                    .getWaypointDateList()[groupPosition]
                val waypoint = listOfWaypoints.second[childPosition]

                // Look up the map marker that belongs to the clicked waypoint
                val waypointMarkerData = owner.fragment.getWaypointMarkerList().find { t ->
                    return@find t.waypoint == waypoint
                }
                // A waypoint with no matching marker makes the click do nothing.
                if (waypointMarkerData != null) {
                    val msg = "Position: [$groupPosition, $childPosition] - ${waypointMarkerData.waypoint}"
                    Log.i(Logger.getCallerLocation(), msg)
                    waypointMarkerData.marker.showInfoWindow()
                    // With no map the info window still opens, but the camera stays put.
                    owner.fragment.getGoogleMap()?.let {
                        it.moveCamera(CameraUpdateFactory.newLatLngZoom(waypointMarkerData.marker.position, 18f))
                    }
                }
            }
            Kind.VISIBLE_WAYPOINTS_ITEM -> {
                // The edit screen takes the waypoint's index in the flat getWaypoints() list, not
                // the group and child positions.
                var waypointIndex = (owner as WaypointMapFragment.WaypointAdapter).fragment.getWaypoints()
                    .indexOf(owner.fragment
                        .getWaypointDateList()[groupPosition]
                        .second[childPosition])
                val callEditWaypointIntent = Intent(owner.fragment.activity, EditWaypointActivity::class.java)
                val cruiseId = (owner.fragment.activity as TorrarexDetailsActivity).cruise.id
                callEditWaypointIntent.putExtra("id", cruiseId)

                callEditWaypointIntent.putExtra("waypointPosition", waypointIndex)

                owner.fragment.startActivity(callEditWaypointIntent)
            }
        }
    }
}
