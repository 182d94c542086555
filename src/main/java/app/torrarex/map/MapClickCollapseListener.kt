package app.torrarex.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Clears the selected waypoint list item on map click.
 *
 * @param owner map fragment holding the map
 */
class MapClickCollapseListener(private val owner: WaypointMapFragment) : GoogleMap.OnMapClickListener
{
    override fun onMapClick(latLng: LatLng)
    {
        // -1 means no selection; the adapter is refreshed only when both indices were set.
        if (owner.adapter?.selectedGroup != -1 && owner.adapter?.selectedChild != -1)
        {
            owner.adapter?.selectedGroup = -1
            owner.adapter?.selectedChild = -1
            owner.adapter?.notifyDataSetChanged()
        }
    }
}
