package app.listeners;

import android.preference.Preference;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.SettingsActivity;

public class DeleteRealmPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment fragment;

    public DeleteRealmPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks for confirmation, and the yes handler closes the screen. Returning true marks the click
     * as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Confirmation dialog with title, message and yes/no buttons
        b.a.a.m.a_2 builder = new b.a.a.m.a_2(fragment.getActivity());
        // The title is a literal rather than a resource, so unlike the message it stays
        // untranslated.
        builder.a.f = "Delete Realm?";
        builder.a.h = fragment.getString(R.string.are_you_sure);
        builder.c(android.R.string.yes, new DeleteRealmConfirmListener(this));
        builder.a(android.R.string.no, null);
        builder.b();
        return true;
    }
}
