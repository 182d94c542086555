/*
 * Handles clicks on rows of a date-grouped waypoint list, where owner must be a
 * WaypointMapFragment.WaypointAdapter; its fragment supplies the groups, markers, map and
 * waypoints. A marks row finds the clicked waypoint's marker, opens its info window and moves the
 * camera there, while a visible-waypoints row opens EditWaypointActivity for it. Both read
 * waypointDateList with groupPosition and childPosition, so these must fit the adapter's current
 * data.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import app.torrarex.map.WaypointMapFragment
import app.ui.misc.Logger
import com.google.android.gms.maps.CameraUpdateFactory
import de.lordenor.masteryachting.torrarex.EditWaypointActivity
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

class WaypointClickListener(
    private val kind: Kind,
    private val groupPosition: Int,
    private val childPosition: Int,
    private val owner: Any
) : View.OnClickListener {

    enum class Kind {
        WAYPOINT_MARKS_ITEM,
        VISIBLE_WAYPOINTS_ITEM
    }

    override fun onClick(v: View) {
        when (kind) {
            Kind.WAYPOINT_MARKS_ITEM -> {
                // groupPosition picks a date group and childPosition a waypoint in it; either out of
                // range throws.
                val listOfWaypoints = (owner as WaypointMapFragment.WaypointAdapter).fragment
                    .waypointDateList[groupPosition]
                val waypoint = listOfWaypoints.second[childPosition]

                // Look up the map marker that belongs to the clicked waypoint
                val waypointMarkerData = owner.fragment.waypointMarkerList.find { t ->
                    return@find t.waypoint == waypoint
                }
                // If no marker matches the waypoint, the click does nothing and nothing is logged.
                if (waypointMarkerData != null) {
                    val msg = "Position: [$groupPosition, $childPosition] - ${waypointMarkerData.waypoint}"
                    Log.i(Logger.getCallerLocation(), msg)
                    waypointMarkerData.marker.showInfoWindow()
                    owner.fragment.googleMap?.let {
                        // moveCamera jumps to zoom 18 at once, without animation; a null map skips
                        // the move but the info window still opens.
                        it.moveCamera(CameraUpdateFactory.newLatLngZoom(waypointMarkerData.marker.position, 18f))
                    }
                }
            }
            Kind.VISIBLE_WAYPOINTS_ITEM -> {
                // indexOf matches by equality and gives -1 if the grouped waypoint is not in
                // waypoints; that value is passed on as waypointPosition unchanged.
                var waypointIndex = (owner as WaypointMapFragment.WaypointAdapter).fragment.waypoints
                    .indexOf(owner.fragment
                        .waypointDateList[groupPosition]
                        .second[childPosition])
                val callEditWaypointIntent = Intent(owner.fragment.activity, EditWaypointActivity::class.java)
                // The cast throws if the fragment's host is not TorrarexDetailsActivity.
                val cruiseId = (owner.fragment.activity as TorrarexDetailsActivity).cruise.id
                callEditWaypointIntent.putExtra("id", cruiseId)

                callEditWaypointIntent.putExtra("waypointPosition", waypointIndex)

                owner.fragment.startActivity(callEditWaypointIntent)
            }
        }
    }
}
