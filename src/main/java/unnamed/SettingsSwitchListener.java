/*
 * Applies map-settings switch changes to the TorrarexMapFragment in owner and saves each choice in
 * its SharedPreferences. Id 0 toggles the user's cruise and id 2 the SOG/COG display, each under
 * its own key. Id 1 shows or hides both tile overlays together and stores the same value under two
 * keys, so a change made here leaves the two stored flags equal.
 */
package unnamed;

import android.widget.CompoundButton;

import app.torrarex.map.TorrarexMapFragment;

import com.google.android.gms.maps.GoogleMap;

/** Map settings switches; {@code id} selects my cruise (0), map overlays (1) or SOG/COG (2). */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final Object owner;

    public SettingsSwitchListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    // Any id other than 0, 1 or 2 ends in a NullPointerException from throwing
                    // null.
                    throw null;
                }
                TorrarexMapFragment.applySogCogVisibility((TorrarexMapFragment) owner, isChecked);
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) owner).edit()
                        .putBoolean("torrarex_map_showSoGCoG", isChecked).apply();
                return;
            }
            TorrarexMapFragment.getOpenStreetMapOverlay((TorrarexMapFragment) owner).setVisible(isChecked);
            TorrarexMapFragment.getOpenSeaMapOverlay((TorrarexMapFragment) owner).setVisible(isChecked);
            TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) owner).edit()
                    .putBoolean("torrarex_map_showOpenStreetMap", isChecked).apply();
            TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) owner).edit()
                    .putBoolean("torrarex_map_showOpenSeaMap", isChecked).apply();
            GoogleMap googleMap = TorrarexMapFragment.getGoogleMap((TorrarexMapFragment) owner);
            if (googleMap != null) {
                // hide the base map while the tile overlays are shown
                googleMap.setMapType(!isChecked ? 1 : 0);
            }
            return;
        }
        TorrarexMapFragment.applyMyCruiseVisibility((TorrarexMapFragment) owner, isChecked);
        TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) owner).edit()
                .putBoolean("torrarex_map_showMyCruise", isChecked).apply();
    }
}
