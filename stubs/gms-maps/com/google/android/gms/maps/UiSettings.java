// Stand-in for com.google.android.gms.maps.UiSettings of play-services-maps (needs Play services).
package com.google.android.gms.maps;

/** The map's own controls; the stand-in map draws none, it keeps the settings. */
public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
