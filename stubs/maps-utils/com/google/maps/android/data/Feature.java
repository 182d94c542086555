// Stand-in for com.google.maps.android.data.Feature of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data;

import java.util.Map;

/** A thing on the map: its properties (name, description...) and its geometry. */
public class Feature {

    private final Map<String, String> properties;
    private final Geometry geometry;

    public Feature(Geometry geometry, Map<String, String> properties) {
        this.geometry = geometry;
        this.properties = properties;
    }

    public String getProperty(String property) {
        return properties.get(property);
    }

    public boolean hasProperty(String property) {
        return properties.containsKey(property);
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
