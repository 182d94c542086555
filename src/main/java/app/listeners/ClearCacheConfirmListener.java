/*
 * Positive-button handler of the clear-cache dialog that wipes every entry of the settings
 * fragment's JSON preferences.
 */
package app.listeners;

import android.content.DialogInterface;

import de.lordenor.masteryachting.activities.SettingsActivity;

public class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    public final ClearCachePreferenceListener listener;

    public ClearCacheConfirmListener(ClearCachePreferenceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply() clears the in-memory values at once and writes to disk in the background.
        SettingsActivity.SettingsFragment.getJsonPrefs(listener.fragment).edit().clear().apply();
    }
}
