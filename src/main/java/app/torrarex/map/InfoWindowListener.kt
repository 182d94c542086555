package app.torrarex.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

/**
 * The info window listener changes the waypoint position in the tracking after the waypoint was
 * moved on the map.
 *
 * @param owner parent fragment
 */
class InfoWindowListener(private val owner: TorrarexMapFragment) : GoogleMap.OnMarkerDragListener
{
    override fun onMarkerDragEnd(marker: Marker)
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
    override fun onMarkerDragStart(marker: Marker) {}
    override fun onMarkerDrag(marker: Marker) {}
}
