/*
 * Stores one map filter switch and refreshes nearby points of interest. On each check change, the
 * type picks one of seven boolean keys in the fragment's shared preferences, and the new checked
 * state is written with apply(). If the fragment then reports a location, loadPoisNearby is called
 * with the fragment and that location. apply() updates the in-memory preferences at once and
 * writes to disk in the background, so any later read of the key in this process already sees the
 * new value.
 */
package unnamed;

import android.location.Location;
import android.widget.CompoundButton;

import app.torrarex.map.TorrarexMapFragment;

public final class TorrarexMapToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which map filter preference this listener toggles
    public final int type;
    /**
     * Cast to TorrarexMapFragment on every change and held strongly for as long as the switch
     * keeps this listener.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Location location;
        // Type to key suffix: 0 showBeacons, 1 showAnchorage, 2 showHarbour, 3
        // showNauticalRelevantPlace, 4 showGastronomy, 5 showAttraction, 6 showOther, each after
        // the torrarex_map_ prefix. For example, unchecking a type 2 switch stores false under
        // torrarex_map_showHarbour.
        switch (this.type) {
            case 0:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showBeacons", isChecked).apply();
                // The location is read only after the write. With a null location no reload
                // happens, and the stored value is the only effect of the toggle.
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    // The reload runs synchronously inside the checked-change callback, on
                    // whatever thread delivered the change.
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            case 1:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showAnchorage", isChecked).apply();
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            case 2:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showHarbour", isChecked).apply();
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            case 3:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showNauticalRelevantPlace", isChecked).apply();
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            case 4:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showGastronomy", isChecked).apply();
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            case 5:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showAttraction", isChecked).apply();
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            case 6:
                TorrarexMapFragment.getSharedPreferences((TorrarexMapFragment) this.target).edit().putBoolean("torrarex_map_showOther", isChecked).apply();
                location = TorrarexMapFragment.getLocation((TorrarexMapFragment) this.target);
                if (location != null) {
                    TorrarexMapFragment.loadPoisNearby((TorrarexMapFragment) this.target, location);
                    return;
                }
                return;
            default:
                // Types outside 0 to 6 throw NullPointerException, but only when the switch
                // changes, not at construction.
                throw null;
        }
    }

    /**
     * The target must be a TorrarexMapFragment. A wrong type only fails, with ClassCastException,
     * when the switch is toggled.
     */
    public TorrarexMapToggleListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
