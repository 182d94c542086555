package app.torrarex.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PointOfInterest

/**
 * A tap on one of the map's own places counts as a tap on the map: the selected list item is
 * cleared.
 *
 * @param owner map fragment holding the map
 */
class PoiSelectionListener(private val owner: WaypointMapFragment) : GoogleMap.OnPoiClickListener
{
    override fun onPoiClick(poi: PointOfInterest)
    {
        MapClickCollapseListener(owner).onMapClick(poi.latLng)
    }
}
