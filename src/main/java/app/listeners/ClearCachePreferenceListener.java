/*
 * Settings preference click handler that asks for confirmation before clearing the cached JSON
 * preferences; only the yes button does the clearing, through ClearCacheConfirmListener.
 */
package app.listeners;

import android.preference.Preference;

import androidx.appcompat.app.AlertDialog;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.SettingsActivity;

public class ClearCachePreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment fragment;

    public ClearCachePreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Confirmation dialog with title, message and yes/no buttons
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(fragment.getString(R.string.settingClearAppCacheTitle));
        builder.setMessage(fragment.getString(R.string.are_you_sure));
        // This listener is passed on so the confirm handler can reach the fragment whose
        // preferences it clears.
        builder.setPositiveButton(android.R.string.yes, new ClearCacheConfirmListener(this));
        // A null listener makes no simply dismiss the dialog.
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();
        // Returning true marks the click as handled.
        return true;
    }
}
