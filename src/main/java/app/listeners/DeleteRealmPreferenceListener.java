/*
 * Settings preference click handler that shows a yes/no confirmation. Only yes continues, through
 * DeleteRealmConfirmListener, which closes settings and refreshes the app's views.
 */
package app.listeners;

import android.preference.Preference;

import androidx.appcompat.app.AlertDialog;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.SettingsActivity;

public class DeleteRealmPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment fragment;

    public DeleteRealmPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Confirmation dialog with title, message and yes/no buttons
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // The title is a literal, while the message below is a localized resource.
        builder.setTitle("Delete Realm?");
        builder.setMessage(fragment.getString(R.string.are_you_sure));
        // This listener is passed on so the confirm handler can reach the fragment and its
        // activity.
        builder.setPositiveButton(android.R.string.yes, new DeleteRealmConfirmListener(this));
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
