// Stand-in for com.google.android.gms.location.LocationServices of play-services-location (needs
// Play services).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

/** Entry point to the location clients. */
public final class LocationServices {

    private LocationServices() {
    }

    /**
     * Same as the Context overload here; Play services binds this one to the activity.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
