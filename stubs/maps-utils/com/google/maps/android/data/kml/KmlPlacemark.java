// Stand-in for com.google.maps.android.data.kml.KmlPlacemark of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Geometry;

import java.util.Map;

/** A KML Placemark: its simple child elements are its properties. */
public class KmlPlacemark extends Feature {

    public KmlPlacemark(Geometry geometry, Map<String, String> properties) {
        super(geometry, properties);
    }
}
