/*
 * Applies the shake-and-take switch. It stores the choice on the settings fragment, passes it to
 * the activity's registerShakeSensor, and saves it under the preference key shakeAndTake.
 */
package app.torrarex.map;

import android.util.Log;
import android.widget.CompoundButton;

public class ShakeAndTakeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final TorrarexSettingsFragment settings;

    public ShakeAndTakeSwitchListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setShakeAndTakeEnabled(isChecked);
        Log.d(TorrarexSettingsFragment.TAG, "shake and take active: " + isChecked);
        settings.getTorrarexActivity().registerShakeSensor(isChecked);
        // apply() writes the preference in the background without blocking the UI thread.
        settings.getPreferences().edit().putBoolean("shakeAndTake", isChecked).apply();
    }

}
