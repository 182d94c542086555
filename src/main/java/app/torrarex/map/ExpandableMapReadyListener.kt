package app.torrarex.map

/**
 * Zooms onto the waypoints when the map is displayed.
 *
 * @param owner map fragment that displays the waypoints
 */
class ExpandableMapReadyListener(private val owner: WaypointMapFragment) : c.f.a.a.i.b_2.d_2
{
    override fun a()
    {
        // Zooms the owner's map onto its waypoints, passing true unchanged.
        owner.zoomToWaypoints(true)
    }
}
