// Stand-in for com.google.android.gms.location.LocationSettingsResponse of play-services-location
// (needs Play services).
package com.google.android.gms.location;

/** The answer of a settings check that found the location settings satisfied. */
public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
