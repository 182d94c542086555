/*
 * Turns automatic waypoint tracking on or off from a settings switch. It keeps this switch, the
 * activity's tracking switch and the fragment's tracking flag in line with whether the activity
 * accepted the change.
 */
package app.torrarex.map;

import android.util.Log;
import android.widget.CompoundButton;

public class AutoWaypointsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final TorrarexSettingsFragment settings;

    public AutoWaypointsSwitchListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activity's other switch and the stored flag are updated only when the activity
        // reports success.
        if (settings.getTorrarexActivity().startOrStopTracking(isChecked)) {
            settings.getTorrarexActivity().setTrackingSwitchChecked(isChecked);
            settings.setTrackingActive(isChecked);
            Log.d(TorrarexSettingsFragment.TAG, new StringBuilder("auto waypoints active: ").append(settings.isTrackingActive()).toString());
        } else {
            // If the activity refuses, the switch is reverted, and this listener runs again with
            // the reverted value.
            buttonView.setChecked(!isChecked);
        }
    }

}
