// Stand-in for com.google.android.gms.maps.model.PointOfInterest of play-services-maps (needs Play
// services).
package com.google.android.gms.maps.model;

/** A place of the base map that the user tapped. */
public final class PointOfInterest {

    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
