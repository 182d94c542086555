/*
 * Upload button handler for UploadFragment that, within ten days of the contract check-in date and
 * with a network connection, runs an UploadTask on the fragment's stored upload data; otherwise it
 * shows a toast for the missing connection or the expired period.
 */
package app.cyterel;

import android.view.View;
import android.widget.Toast;

import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

import org.json.JSONArray;

public class TrialExportClickListener implements View.OnClickListener {

    public final CyteRelActivity.UploadFragment holder;

    public TrialExportClickListener(CyteRelActivity.UploadFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // usable for ten days after the start date
        if (System.currentTimeMillis() <= CyteRelActivity.contract.getCheckInDate().getTime()
                + 864000000L) {
            // The network check comes after the date check, so an expired period shows the
            // deactivated message even when offline.
            if (AppUtils.isNetworkAvailable(holder.getActivity())) {
                // The JSONArray is wrapped in a one-element array as the task's single execute
                // argument.
                new CyteRelActivity.UploadFragment.UploadTask(holder)
                        .execute(new JSONArray[]{CyteRelActivity.UploadFragment.getUploadData(holder)});
            } else {
                Toast.makeText(holder.getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(holder.getActivity(), R.string.stick_and_click_deactivated, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
