/*
 * Lets a seek bar choose the interval duration. While the user drags, the index is turned into
 * minutes only for the label. On release, the value is stored on the fragment and under the
 * preference key intervalDuration, and any running tracking is stopped.
 */
package app.torrarex.map;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import de.lordenor.masteryachting.R;

public class DurationSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final TorrarexSettingsFragment settings;

    public DurationSeekBarListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar holds an index, not minutes; durationForIndex converts it.
        int duration = settings.durationForIndex(progress);
        settings.getCurrentDurationText().setText(String.format(settings.getString(R.string.duration_minutes), String.valueOf(duration)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is read again from the bar on release, so only the final position is stored.
        int duration = settings.durationForIndex(seekBar.getProgress());
        Log.d(TorrarexSettingsFragment.TAG, "duration: " + duration);
        settings.setIntervalDuration(duration);
        SharedPreferences.Editor editor = settings.getPreferences().edit();
        editor.putInt("intervalDuration", duration);
        editor.apply();

        // Tracking is only stopped here; nothing in this listener starts it again.
        if (settings.isTrackingActive()) {
            settings.getTorrarexActivity().stopTracking();
        }
    }

}
