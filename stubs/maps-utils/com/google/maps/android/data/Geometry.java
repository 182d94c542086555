// Stand-in for com.google.maps.android.data.Geometry of android-maps-utils (its real build needs the Play services maps API).
package com.google.maps.android.data;

/** A shape of a feature; getGeometryObject gives its points. */
public interface Geometry<T> {

    String getGeometryType();

    T getGeometryObject();
}
