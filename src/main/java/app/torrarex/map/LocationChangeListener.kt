package app.torrarex.map

import android.location.Location

/**
 * Loads pois nearby.
 *
 * @param owner parent fragment
 * @property mapProvider google map provider
 */
class LocationChangeListener(private val owner: TorrarexMapFragment,
                             private val mapProvider: c.f.a.a.i.b_2) : c.f.a.a.i.b_2.b_3
{
    override fun a()
    {
        val location = Location("")
        location.latitude = mapProvider.a().a.a
        location.longitude = mapProvider.a().a.b_4

        // only reload once the camera is at least 10 km away from the last load position
        if (owner.location == null || owner.location!!.distanceTo(location) >= 10000)
            // With no previous position a load always runs; otherwise a 9,999 m move is skipped
            // and a 10,000 m move reloads.
            owner.loadPoisNearby(location)
    }
}
