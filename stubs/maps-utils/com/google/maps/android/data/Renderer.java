// Stand-in for com.google.maps.android.data.Renderer of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data;

import com.google.android.gms.maps.GoogleMap;

/** Puts a layer's features on a map. */
public class Renderer {

    private final GoogleMap map;

    public Renderer(GoogleMap map) {
        this.map = map;
    }

    public GoogleMap getMap() {
        return map;
    }
}
