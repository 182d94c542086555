package app.torrarex.map

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

/**
 * The info window listener changes the waypoint position in the tracking after the waypoint was
 * moved on the map.
 *
 * @param owner parent fragment
 */
class InfoWindowListener(private val owner: TorrarexMapFragment) : c.f.a.a.i.b_2.f_2
{
    override fun c(marker: c.f.a.a.i.b.f_2?)
    {
        val waypointMarker = owner.waypointMarkers.filter { marker == it.marker }.
                firstOrNull()

        // Markers not in waypointMarkers are ignored; the cast throws unless the owner's activity
        // is a TorrarexDetailsActivity.
        if (waypointMarker != null)
        {
            val activity = owner.activity as TorrarexDetailsActivity
            activity.updateWaypointPosition(waypointMarker.waypoint, marker)
        }
    }

    // The other two callbacks do nothing.
    override fun a(marker: c.f.a.a.i.b.f_2?) {}
    override fun b(marker: c.f.a.a.i.b.f_2?) {}
}
