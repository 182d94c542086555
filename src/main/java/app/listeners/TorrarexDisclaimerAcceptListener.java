package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import de.lordenor.masteryachting.activities.NavigationActivity;

public class TorrarexDisclaimerAcceptListener implements DialogInterface.OnClickListener {

    public final SharedPreferences preferences;
    public final TorrarexClickListener listener;

    public TorrarexDisclaimerAcceptListener(TorrarexClickListener listener,
            SharedPreferences preferences) {
        this.listener = listener;
        this.preferences = preferences;
    }

    /**
     * Stores the acceptance, then clicks the Torrarex layout again so the normal path runs. The
     * flag has to be written first, or the repeated click shows the disclaimer again.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        preferences.edit().putBoolean("didAcceptTorrarexDisclaimer", true).apply();
        NavigationActivity.getTorrarexLayout(listener.activity).callOnClick();
    }
}
