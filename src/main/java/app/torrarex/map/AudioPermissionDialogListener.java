/*
 * When the dialog button is clicked, asks the system in one request for both audio recording and
 * external storage write permission on behalf of the waypoint editing activity.
 */
package app.torrarex.map;

import androidx.core.app.ActivityCompat;
import android.Manifest;
import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.EditWaypointActivity;

public class AudioPermissionDialogListener implements DialogInterface.OnClickListener {

    private final EditWaypointActivity activity;

    public AudioPermissionDialogListener(EditWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user's answer comes back to the activity's permission result callback under request
        // code 8.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                8);
    }

}
