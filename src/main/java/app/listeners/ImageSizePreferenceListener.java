/*
 * Settings handler for the image size preference that shows the new value on the size preference
 * and stores it as an integer in the image size preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.SettingsActivity;

public class ImageSizePreferenceListener implements Preference.OnPreferenceChangeListener {

    public final SettingsActivity.SettingsFragment fragment;

    public ImageSizePreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The selected value is set on the size preference itself so its displayed value matches
        // the choice.
        SettingsActivity.SettingsFragment.getSizePreference(fragment).setValue(String.valueOf(newValue));
        SharedPreferences.Editor editor = SettingsActivity.SettingsFragment.getImageSizePrefs(fragment).edit();
        String newValueText = (String)newValue;
        // The value must be a numeric string: for example "1024" is stored as the int 1024, and a
        // non-numeric value makes parseInt throw.
        editor.putInt(fragment.getString(R.string.savedImageSize), Integer.parseInt(newValueText));
        editor.apply();
        // Returning true lets the framework accept the change.
        return true;
    }
}
