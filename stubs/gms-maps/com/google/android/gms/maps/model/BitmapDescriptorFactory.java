// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory of play-services-maps
// (needs Play services).
package com.google.android.gms.maps.model;

import android.content.Context;

/** Makes marker images; as in the real library it needs MapsInitializer (or a MapView) first. */
public final class BitmapDescriptorFactory {

    private static Context context;

    private BitmapDescriptorFactory() {
    }

    /** Called by MapsInitializer with the application context. */
    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        if (context == null) {
            throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
        }
        return new BitmapDescriptor(context, resourceId);
    }
}
