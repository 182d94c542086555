package app.torrarex.map

import com.google.android.gms.maps.GoogleMap

/**
 * Zooms onto the waypoints when the map is displayed.
 *
 * @param owner map fragment that must zoom to waypoints
 */
class MapReadyListener(private val owner: TorrarexMapFragment) : GoogleMap.OnMapLoadedCallback
{
    // Zooms the owner's map onto its waypoints, passing true unchanged.
    override fun onMapLoaded()
    {
        owner.zoomToWaypoints(true)
    }
}
