/*
 * Tap handler that asks the system for fine and coarse location permission together under request
 * code 1, which lets the permission result callback tell it apart from the storage request's code
 * 2.
 */
package app.cyterel;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class LocationPermissionClickListener implements View.OnClickListener {

    public final CyteRelActivity activity;

    public LocationPermissionClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                1);
    }
}
