/*
 * Lets a seek bar set the shake-and-take sensitivity. While the user drags, only the label
 * follows. On release, the raw bar position is stored on the fragment and under
 * shakeAndTakeSensitivity, and the activity is told to apply it.
 */
package app.torrarex.map;

import android.content.SharedPreferences;
import android.widget.SeekBar;

public class ShakeSensitivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final TorrarexSettingsFragment settings;

    public ShakeSensitivitySeekBarListener(TorrarexSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label comes from the fragment's mapping of the position; the value itself is saved
        // only on release.
        String sensitivity = settings.sensitivityLabelFor(progress);
        settings.getCurrentSensitivityText().setText(sensitivity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int i = seekBar.getProgress();
        settings.setShakeAndTakeSensitivity(i);
        SharedPreferences.Editor editor = settings.getPreferences().edit();
        editor.putInt("shakeAndTakeSensitivity", i);
        editor.apply();
        // This is called last, after the fragment and the preferences both hold the new value.
        settings.getTorrarexActivity().applyShakeSensitivity();
    }

}
