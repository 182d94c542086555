// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of play-services-maps (needs
// Play services).
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image for a marker, from a drawable resource; decoded when the map draws it. */
public final class BitmapDescriptor {

    private final Context context;
    private final int resourceId;

    BitmapDescriptor(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    /** The image, decoded from its resource; used by the stand-in MapView to draw the marker. */
    public Bitmap decode() {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{" + context.getResources().getResourceEntryName(resourceId) + "}";
    }
}
