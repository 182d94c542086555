// Stand-in for com.google.maps.android.data.kml.KmlPoint of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Point;

/** A KML Point. */
public class KmlPoint extends Point {

    public KmlPoint(LatLng coordinates) {
        super(coordinates);
    }
}
