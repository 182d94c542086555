package app.torrarex.map

import com.google.android.gms.maps.GoogleMap

import android.location.Location

/**
 * Loads pois nearby.
 *
 * @param owner parent fragment
 * @property mapProvider google map provider
 */
class LocationChangeListener(private val owner: TorrarexMapFragment,
                             private val mapProvider: GoogleMap) : GoogleMap.OnCameraIdleListener
{
    override fun onCameraIdle()
    {
        val location = Location("")
        location.latitude = mapProvider.cameraPosition.target.latitude
        location.longitude = mapProvider.cameraPosition.target.longitude

        // only reload once the camera is at least 10 km away from the last load position
        if (owner.location == null || owner.location!!.distanceTo(location) >= 10000)
            // With no previous position a load always runs; otherwise a 9,999 m move is skipped
            // and a 10,000 m move reloads.
            owner.loadPoisNearby(location)
    }
}
