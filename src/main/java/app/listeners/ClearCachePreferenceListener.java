package app.listeners;

import android.preference.Preference;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.SettingsActivity;

public class ClearCachePreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsActivity.SettingsFragment fragment;

    public ClearCachePreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks before the JSON preferences are cleared. The yes handler does the clearing, and
     * returning true marks the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Confirmation dialog with title, message and yes/no buttons
        b.a.a.m.a_2 builder = new b.a.a.m.a_2(fragment.getActivity());
        builder.a.f = fragment.getString(R.string.settingClearAppCacheTitle);
        builder.a.h = fragment.getString(R.string.are_you_sure);
        builder.c(android.R.string.yes, new ClearCacheConfirmListener(this));
        builder.a(android.R.string.no, null);
        builder.b();
        return true;
    }
}
