/*
 * Starts or stops tracking when the switch changes, and keeps the settings switch matched to the
 * result.
 */
package app.torrarex.map;

import android.widget.CompoundButton;
import android.widget.Toast;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class TrackingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final TorrarexDetailsActivity activity;

    public TrackingToggleListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.activity.startOrStopTracking(isChecked)) {
            TorrarexSettingsFragment fragment = this.activity.settingsFragment;
            // The settings switch is updated with its listener detached, so setChecked() does not
            // fire trackingCheckedListener and start or stop tracking a second time. The listener
            // is restored right after.
            fragment.trackingSwitch.setOnCheckedChangeListener(null);
            fragment.trackingSwitch.setChecked(isChecked);
            fragment.trackingSwitch.setOnCheckedChangeListener(fragment.trackingCheckedListener);
            Toast.makeText(this.activity, isChecked ? R.string.torrarex_tracking_enabled : R.string.torrarex_tracking_disabled, Toast.LENGTH_SHORT).show();
        } else {
            // When startOrStopTracking() returns false, the switch the user touched goes back to
            // its former state.
            buttonView.setChecked(!isChecked);
        }
    }
}
