/*
 * Click handler that asks for storage access and both fine and coarse location in a single
 * permission request. All three answers come back together in the activity's permission result
 * under request code 2, so the handler there has to check each one.
 */
package app.core.base.stickandclick;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Asks for storage and both location permissions in one request, code 2.
 */
public class PermissionRequestClickListener implements View.OnClickListener {

    public final CyteRelActivity activity;

    public PermissionRequestClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 2 has to match the request code the activity's result handler checks.
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                2);
    }
}
