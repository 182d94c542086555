// Stand-in for com.google.maps.android.data.kml.KmlContainer of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A KML Document or Folder: its properties, placemarks (in file order) and sub-containers. */
public class KmlContainer {

    final Map<String, String> properties = new HashMap<>();
    /** Each placemark with what the renderer drew for it (a Marker, a Polyline or null). */
    final Map<KmlPlacemark, Object> placemarks = new LinkedHashMap<>();
    final List<KmlContainer> containers = new ArrayList<>();

    public String getProperty(String propertyName) {
        return properties.get(propertyName);
    }

    public boolean hasProperty(String propertyName) {
        return properties.containsKey(propertyName);
    }

    public Iterable<KmlPlacemark> getPlacemarks() {
        return placemarks.keySet();
    }

    public boolean hasPlacemarks() {
        return !placemarks.isEmpty();
    }

    public Iterable<KmlContainer> getContainers() {
        return containers;
    }

    public boolean hasContainers() {
        return !containers.isEmpty();
    }
}
