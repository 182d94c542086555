/*
 * Applies the geocoding switch by setting the flag on the settings fragment and saving it under
 * the preference key geocoding.
 */
package app.torrarex.map;

import android.util.Log;
import android.widget.CompoundButton;

public class GeocodingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final TorrarexSettingsFragment settings;

    public GeocodingSwitchListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setGeocodingEnabled(isChecked);
        Log.d(TorrarexSettingsFragment.TAG, "geocoding active: " + isChecked);
        // apply() writes the preference in the background without blocking the UI thread.
        settings.getPreferences().edit().putBoolean("geocoding", isChecked).apply();
    }

}
