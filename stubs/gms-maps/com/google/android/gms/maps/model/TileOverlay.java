// Stand-in for com.google.android.gms.maps.model.TileOverlay of play-services-maps (needs Play
// services).
package com.google.android.gms.maps.model;

/** A tile layer on a map, made by GoogleMap.addTileOverlay. */
public final class TileOverlay {

    private final String id;
    private final MapHost map;
    private final TileProvider tileProvider;
    private boolean visible;
    private final float zIndex;

    public TileOverlay(String id, TileOverlayOptions options, MapHost map) {
        this.id = id;
        this.map = map;
        this.tileProvider = options.getTileProvider();
        this.visible = options.isVisible();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    /**
     * The real TileOverlay has no getter for its provider; calls to this build only against the
     * stub.
     */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void clearTileCache() {
        map.changed();
    }

    public void remove() {
        map.remove(this);
    }
}
