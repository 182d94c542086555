/*
 * Checks a disclaimer flag in the login-data preferences, and until it is set only shows the
 * disclaimer dialog, whose accept handler gets this listener and the same preferences. After that,
 * the contract number is used as a voyage id and looked up in a PoiRepository. A missing voyage is
 * built from the current contract and saved in the repository's Realm. The Realm is then closed
 * and the details activity starts with that id.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.PoiRepository;
import app.logbook.model.Voyage;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.NavigationActivity;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

/**
 * Opens Torrarex details for the current contract. If no voyage is stored for it yet, a default one
 * is created first.
 */
public class TorrarexClickListener implements View.OnClickListener {

    /**
     * The navigation activity supplies the current contract and also launches the details screen.
     */
    public final NavigationActivity activity;

    public TorrarexClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opened privately under the login-data name; the same instance goes to the accept handler
        // so it writes the flag to this file.
        SharedPreferences preferences = activity.getSharedPreferences(
                activity.getString(R.string.preference_login_data), Context.MODE_PRIVATE);
        if (!preferences.getBoolean("didAcceptTorrarexDisclaimer", false)) {
            // The disclaimer has to be accepted before Torrarex is opened
            new AlertDialog.Builder(this.activity).setTitle(R.string.disclaimer)
                    .setMessage(R.string.torrarex_disclaimer)
                    .setPositiveButton(R.string.accept, new TorrarexDisclaimerAcceptListener(this, preferences))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Without accepting, nothing is read from or written to Realm.
            return;
        }

        PoiRepository repository = new PoiRepository();

        // The contract number must be a decimal string: for example "12345" becomes voyage id
        // 12345, and anything non-numeric makes parseLong throw NumberFormatException.
        long contractId = Long.parseLong(NavigationActivity.getContract(this.activity).getContractNumber());

        Voyage poi = repository.findPoiById(contractId);
        // Only a missing voyage is built from the contract; an existing one is reused as it is.
        if (poi == null) {
            String title = NavigationActivity
                    .buildDefaultCruiseTitle(activity, NavigationActivity.getContract(activity));

            // The description fills the default_cruise_description resource with the yacht model,
            // yacht name and region, in that order.
            String description = activity.getString(R.string.default_cruise_description,
                    NavigationActivity.getContract(activity).getYachtModel(),
                    NavigationActivity.getContract(activity).getYachtName(),
                    NavigationActivity.getContract(activity).getRegion());

            // Only the first crew member's initials go into the people field.
            String people = NavigationActivity
                    .formatInitials(NavigationActivity.getContract(activity).getCrew().first());

            // The voyage takes the contract id as its id, so later clicks for the same contract
            // find it again.
            poi = new Voyage(contractId, title, NavigationActivity.getContract(activity).getYachtName(),
                    NavigationActivity.getContract(activity).getBaseName(),
                    NavigationActivity.getContract(activity).getStartDate(),
                    NavigationActivity.getContract(activity).getEndDate(), description, people);

            // Store the new voyage in its own transaction
            repository.realm.beginTransaction();
            repository.realm.copyToRealm(poi);
            repository.realm.commitTransaction();
        }
        // The Realm is closed on both paths, before the next screen starts.
        repository.realm.close();
        Intent intent = new Intent(activity, TorrarexDetailsActivity.class);
        // Only the long id crosses to the details screen, not the voyage object.
        intent.putExtra("id", contractId);
        activity.startActivity(intent);
    }
}
