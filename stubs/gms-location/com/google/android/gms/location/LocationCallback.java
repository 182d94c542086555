// Stand-in for com.google.android.gms.location.LocationCallback of play-services-location (needs
// Play services).
package com.google.android.gms.location;

/** Receives the locations that {@link FusedLocationProviderClient} delivers. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
