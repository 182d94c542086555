// Stand-in for com.google.android.gms.maps.model.Polyline of play-services-maps (needs Play
// services).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line on a map, made by GoogleMap.addPolyline. */
public final class Polyline {

    private final String id;
    private final MapHost map;
    private final List<LatLng> points;
    /**
     * Fixed when the line is made: unlike the real Polyline, this stub has no setWidth, so the
     * width can't change afterwards.
     */
    private final float width;
    private int color;

    public Polyline(String id, PolylineOptions options, MapHost map) {
        this.id = id;
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        map.changed();
    }

    public void remove() {
        map.remove(this);
    }
}
