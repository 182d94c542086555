/*
 * When its dialog button is pressed, asks the system for write-storage and both location
 * permissions on behalf of the waypoint editing screen, under request code 2. The dialog and the
 * button index are ignored, so every button wired to it triggers the same request.
 */
package app.torrarex.map;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import de.lordenor.masteryachting.torrarex.EditWaypointActivity;

public class PhotoPermissionDialogListener implements DialogInterface.OnClickListener {

    /**
     * The system delivers the grant result to this activity's permission callback with code 2.
     */
    private final EditWaypointActivity activity;

    public PhotoPermissionDialogListener(EditWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same three permissions, in the same order, as requestStoragePermission, under code 2.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                2);
    }

}
