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
        // The flag, the barometer registration and the "useDeviceBarometer" preference all follow
        // the switch in this one call.
        settings.useDeviceBarometer = isChecked;
        Log.d(TorrarexSettingsFragment.TAG, "use device barometer: " + isChecked);
        settings.torrarexActivity.registerBarometer(isChecked);
        settings.preferences.edit().putBoolean("useDeviceBarometer", isChecked).apply();
    }

}
