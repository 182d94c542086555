// Stand-in for com.google.android.gms.maps.CameraUpdate of play-services-maps (needs Play
// services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory and applied by GoogleMap.moveCamera. */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this move, on a map of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
