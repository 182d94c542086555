/*
 * Opens the contract details screen from the navigation activity and hands it the contract number
 * of the current contract.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import de.lordenor.masteryachting.activities.NavigationActivity;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractDetailsClickListener implements View.OnClickListener {

    public final NavigationActivity activity;

    public ContractDetailsClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ContractDetailsActivity.class);
        // The number is read at click time, so a contract switched earlier is reflected here.
        intent.putExtra("contract_number", NavigationActivity.getContract(activity).getContractNumber());
        activity.startActivity(intent);
    }
}
