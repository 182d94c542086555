// Stand-in for com.google.android.gms.maps.MapsInitializer of play-services-maps (needs Play
// services).
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/** Readies the maps API (the marker image factory) before a map exists. */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        BitmapDescriptorFactory.initialize(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return ConnectionResult.SUCCESS;
    }
}
