package app.torrarex.map

import com.google.android.gms.maps.GoogleMap

/**
 * Zooms onto the waypoints when the map is displayed.
 *
 * @param owner map fragment that displays the waypoints
 */
class ExpandableMapReadyListener(private val owner: WaypointMapFragment) : GoogleMap.OnMapLoadedCallback
{
    override fun onMapLoaded()
    {
        // Zooms the owner's map onto its waypoints, passing true unchanged.
        WaypointMapFragment.zoomToWaypoints(owner, true)
    }
}
