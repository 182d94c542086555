/*
 * Asks the system for fine and coarse location permission when the dialog button is pressed; the
 * result comes back to the activity's permission result callback with request code 1.
 */
package app.torrarex.map;

import androidx.core.app.ActivityCompat;
import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class RequestLocationPermissionListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public RequestLocationPermissionListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, 1);
    }
}
