/*
 * Action button tap handler for CyteRelFragment that works only within ten days of the contract
 * check-in date. Inside that window it follows the same three-way permission path as
 * PermissionCheckClickListener, but without toggling the menu, and calls the methods on the
 * hosting activity. Once the window has passed it shows a deactivated toast.
 */
package app.cyterel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import android.widget.Toast;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class TrialCheckClickListener implements View.OnClickListener {

    public final CyteRelActivity.CyteRelFragment holder;

    public TrialCheckClickListener(CyteRelActivity.CyteRelFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // usable for ten days after the start date
        if (System.currentTimeMillis() <= CyteRelActivity.contract.getCheckInDate().getTime() + 864000000L) {
            // Both location permissions granted with storage missing leads to a storage request;
            // all three granted takes a picture; any missing location permission leads to a
            // location request.
            if (ContextCompat.checkSelfPermission(holder.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(holder.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(holder.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Each branch casts holder.f() to CyteRelActivity, which throws if the
                // fragment is hosted by any other activity.
                ((CyteRelActivity) holder.getActivity()).requestStoragePermission();
            } else if (ContextCompat.checkSelfPermission(holder.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(holder.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(holder.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                ((CyteRelActivity) holder.getActivity()).takePicture();
            } else {
                ((CyteRelActivity) holder.getActivity()).requestLocationPermission();
            }
        } else {
            // Reached once the current time passes check-in plus 864000000 ms (10 × 86,400,000 ms
            // per day); the comparison is inclusive, so the boundary millisecond itself still
            // counts as usable.
            Toast.makeText(holder.getActivity(), R.string.stick_and_click_deactivated,
                    Toast.LENGTH_LONG).show();
        }
    }
}
