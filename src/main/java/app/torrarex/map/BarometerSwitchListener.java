/*
 * Applies the device barometer switch. It stores the choice on the settings fragment, passes it to
 * the activity's registerBarometer, and saves it under the preference key useDeviceBarometer.
 */
package app.torrarex.map;

import android.util.Log;
import android.widget.CompoundButton;

public class BarometerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final TorrarexSettingsFragment settings;

    public BarometerSwitchListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setUseDeviceBarometer(isChecked);
        Log.d(TorrarexSettingsFragment.TAG, "use device barometer: " + isChecked);
        settings.getTorrarexActivity().registerBarometer(isChecked);
        // apply() writes the preference in the background without blocking the UI thread.
        settings.getPreferences().edit().putBoolean("useDeviceBarometer", isChecked).apply();
    }

}
