// Stand-in for com.google.android.gms.maps.model.Tile of play-services-maps (needs Play services).
package com.google.android.gms.maps.model;

/** One map tile: its size in pixels and its encoded image. */
public final class Tile {

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
