// Stand-in for com.google.maps.android.data.Point of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data;

import com.google.android.gms.maps.model.LatLng;

/** A single point. */
public class Point implements Geometry<LatLng> {

    private final LatLng coordinates;

    public Point(LatLng coordinates) {
        if (coordinates == null) {
            throw new IllegalArgumentException("Coordinates cannot be null");
        }
        this.coordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "Point";
    }

    @Override
    public LatLng getGeometryObject() {
        return coordinates;
    }
}
