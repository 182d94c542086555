// Stand-in for com.google.maps.android.data.Layer of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data;

import com.google.android.gms.maps.GoogleMap;

/** Features read from a file, to be put on a map. */
public abstract class Layer {

    private Renderer renderer;

    protected void storeRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public abstract void addLayerToMap();

    public GoogleMap getMap() {
        return renderer.getMap();
    }
}
