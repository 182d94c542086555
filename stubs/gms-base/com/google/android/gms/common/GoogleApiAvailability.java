// Stand-in for com.google.android.gms.common.GoogleApiAvailability of play-services-base (the real
// one asks the device for the Play services app, which is not here).
package com.google.android.gms.common;

import android.content.Context;

/**
 * Tells whether Google Play services can be used: here they are the in-process stand-ins of the
 * maps and location APIs, so the answer is SUCCESS when those classes are present, else
 * SERVICE_MISSING.
 */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            Class.forName("com.google.android.gms.maps.GoogleMap", false, context.getClassLoader());
            Class.forName("com.google.android.gms.location.FusedLocationProviderClient", false, context.getClassLoader());
            return ConnectionResult.SUCCESS;
        } catch (ClassNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
