/*
 * Opens the kitty screen for the navigation activity's current contract, with its contract number
 * and a label built from the boat type and base name.
 */
package app.listeners;

import android.view.View;

import de.lordenor.masteryachting.activities.NavigationActivity;
import de.lordenor.masteryachting.kitty.KittyActivity;

public class ShareContractClickListener implements View.OnClickListener {

    public final NavigationActivity activity;

    public ShareContractClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label has the form "type, base"; for example, boat type "Catamaran" and base "Split"
        // give "Catamaran, Split".
        KittyActivity.Companion.openKitty(
                activity,
                NavigationActivity.getContract(activity).getContractNumber(),
                String.format("%s, %s", NavigationActivity.getContract(activity).getBoatType(),
                        NavigationActivity.getContract(activity).getBaseName()));
    }
}
