// Part of the stand-in for play-services-maps (needs Play services): the link from the shapes on
// a map (markers, polylines, tile overlays) back to the stand-in GoogleMap that holds them.
package com.google.android.gms.maps.model;

public interface MapHost {

    void remove(Object shape);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);

    /** A shape changed: the map view redraws. */
    void changed();
}
