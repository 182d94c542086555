// Stand-in for com.google.maps.android.data.kml.KmlLineString of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.LineString;

import java.util.List;

/** A KML LineString. */
public class KmlLineString extends LineString {

    public KmlLineString(List<LatLng> coordinates) {
        super(coordinates);
    }
}
