// Stand-in for com.google.maps.android.data.LineString of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** A line through points. */
public class LineString implements Geometry<List<LatLng>> {

    private final List<LatLng> coordinates;

    public LineString(List<LatLng> coordinates) {
        if (coordinates == null) {
            throw new IllegalArgumentException("Coordinates cannot be null");
        }
        this.coordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "LineString";
    }

    @Override
    public List<LatLng> getGeometryObject() {
        return coordinates;
    }
}
