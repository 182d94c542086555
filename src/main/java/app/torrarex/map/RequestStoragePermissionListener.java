/*
 * When its dialog button is pressed, asks the system for write-storage and both location
 * permissions on behalf of the details activity, under request code 2. The dialog and the button
 * index are ignored, so any button it is attached to starts the same request.
 */
package app.torrarex.map;

import androidx.core.app.ActivityCompat;
import android.Manifest;
import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class RequestStoragePermissionListener implements DialogInterface.OnClickListener {

    /**
     * The grant result goes to this activity's permission callback under code 2.
     */
    public final TorrarexDetailsActivity activity;

    public RequestStoragePermissionListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same three permissions, in the same order, as requestStoragePermission, under code 2.
        ActivityCompat.requestPermissions(this.activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }, 2);
    }
}
