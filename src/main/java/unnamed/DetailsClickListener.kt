/*
 * Runs one of two actions on a waypoint map fragment when clicked, chosen by the Kind fixed at
 * construction: zoom the map to its waypoints, or have the hosting details activity add a first
 * waypoint.
 */
package unnamed

import android.view.View
import app.torrarex.map.WaypointMapFragment
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

class DetailsClickListener(
    private val kind: Kind,
    private val owner: WaypointMapFragment
) : View.OnClickListener {

    enum class Kind {
        ZOOM_TO_WAYPOINTS,
        ADD_FIRST_WAYPOINTS
    }

    override fun onClick(view: View?) {
        when (kind) {
            Kind.ZOOM_TO_WAYPOINTS -> {
                WaypointMapFragment.zoomToWaypoints(owner, false)
            }
            // The fragment's host must be TorrarexDetailsActivity, or the cast throws on click.
            Kind.ADD_FIRST_WAYPOINTS -> {
                (owner.activity as TorrarexDetailsActivity).addFirstWaypoint()
            }
        }
    }
}
