/*
 * Applies the weather download switch by setting the settings fragment's flag and saving it under
 * the preference key downloadWeather.
 */
package app.torrarex.map;

import android.util.Log;
import android.widget.CompoundButton;

public class WeatherSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final TorrarexSettingsFragment settings;

    public WeatherSwitchListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The fragment's fields are written directly here, not through setters.
        settings.downloadWeather = isChecked;
        Log.d(TorrarexSettingsFragment.TAG, "save weather active: " + isChecked);
        settings.preferences.edit().putBoolean("downloadWeather", isChecked).apply();
    }

}
