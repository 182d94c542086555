package app.torrarex.map

/**
 * Zooms onto the waypoints when the map is displayed.
 *
 * @param owner map fragment that must zoom to waypoints
 */
class MapReadyListener(private val owner: TorrarexMapFragment) : c.f.a.a.i.b_2.d_2
{
    // Zooms the owner's map onto its waypoints, passing true unchanged.
    override fun a()
    {
        owner.zoomToWaypoints(true)
    }
}
