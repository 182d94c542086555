/*
 * Opens the licenses screen from the navigation activity and passes the current contract's number
 * as an extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import de.lordenor.masteryachting.activities.LicensesActivity;
import de.lordenor.masteryachting.activities.NavigationActivity;

public class LicensesClickListener implements View.OnClickListener {

    public final NavigationActivity activity;

    public LicensesClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LicensesActivity.class);
        // The contract is fetched at click time through the activity's static accessor.
        intent.putExtra("contract_number", NavigationActivity.getContract(activity).getContractNumber());
        activity.startActivity(intent);
    }
}
