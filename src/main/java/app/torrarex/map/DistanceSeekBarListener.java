/*
 * Lets a seek bar choose the interval distance. While the user drags, the index is turned into
 * meters only for the label. On release, the value is stored on the fragment and under the
 * preference key intervalDistance, and any running tracking is stopped.
 */
package app.torrarex.map;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import de.lordenor.masteryachting.R;

public class DistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final TorrarexSettingsFragment settings;

    public DistanceSeekBarListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar holds an index, not meters; distanceForIndex converts it.
        int distance = settings.distanceForIndex(progress);
        settings.getCurrentDistanceText().setText(String.format(settings.getString(R.string.distance_meters), String.valueOf(distance)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is read again from the bar on release, so only the final position is stored.
        int distance = settings.distanceForIndex(seekBar.getProgress());
        Log.d(TorrarexSettingsFragment.TAG, "distance: " + distance);
        settings.setIntervalDistance(distance);
        SharedPreferences.Editor editor = settings.getPreferences().edit();
        editor.putInt("intervalDistance", distance);
        editor.apply();

        // Tracking is only stopped here; nothing in this listener starts it again.
        if (settings.isTrackingActive()) {
            settings.getTorrarexActivity().stopTracking();
        }
    }

}
