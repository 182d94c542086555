/*
 * Opens the infos screen from the navigation activity and passes the current contract's number as
 * an extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import de.lordenor.masteryachting.activities.NavigationActivity;
import de.lordenor.masteryachting.insiderinfocruises.InfosActivity;

public class InfosClickListener implements View.OnClickListener {

    public final NavigationActivity activity;

    public InfosClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InfosActivity.class);
        // The number is read when the click happens, not when the listener is created.
        intent.putExtra("contract_number", NavigationActivity.getContract(activity).getContractNumber());
        activity.startActivity(intent);
    }
}
