package app.torrarex.map

import com.google.android.gms.maps.GoogleMap

import com.google.android.gms.maps.model.LatLng

/**
 * Sets the state of the bottom sheet on map click.
 *
 * @param owner map fragment holding the bottom sheet
 */
class MapClickListener(private val owner: TorrarexMapFragment) : GoogleMap.OnMapClickListener
{
    override fun onMapClick(latLng: LatLng)
    {
        // Passes state 5, which BottomSheetCallback handles by saving edits and hiding the
        // keyboard.
        owner.bottomSheetBehavior.setState(5)
    }
}
