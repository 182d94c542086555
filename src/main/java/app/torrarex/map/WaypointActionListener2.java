/*
 * Routes a chosen media type on the waypoint edit screen to a capture or a permission request.
 * Codes 0 and 1 capture a photo or a video and need storage plus both location permissions. Code 2
 * calls runRequestImportPermission and needs only storage. Any other code does nothing, and
 * clearing the selection requests audio permission.
 */
package app.torrarex.map;

import androidx.core.content.ContextCompat;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.pm.PackageManager;

import de.lordenor.masteryachting.torrarex.EditWaypointActivity;
import de.lordenor.masteryachting.views.WaypointDetailsLayout;

public class WaypointActionListener2 implements WaypointDetailsLayout.MediaSelectionListener {

    public final EditWaypointActivity activity;

    public WaypointActionListener2(EditWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaTypeSelected(int code) {
        switch (code) {
            case 0:
                if (lacksPermissions()) {
                    EditWaypointActivity.runRequestStoragePermission(this.activity);
                } else {
                    EditWaypointActivity.runCapturePhoto(this.activity);
                }
                break;

            case 1:
                if (lacksPermissions()) {
                    EditWaypointActivity.runRequestStoragePermission(this.activity);
                } else {
                    EditWaypointActivity.runCaptureVideo(this.activity);
                }
                break;

            case 2:
                // Location is not checked on this path. With storage granted and location denied,
                // code 2 goes ahead while codes 0 and 1 ask for permissions.
                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                    EditWaypointActivity.runRequestStoragePermission(this.activity);
                } else {
                    EditWaypointActivity.runRequestImportPermission(this.activity);
                }
                break;
        }
    }

    /**
     * True when any of the three permissions is missing; codes 0 and 1 go on to capture only when
     * all are granted.
     */
    public boolean lacksPermissions() {
        return ContextCompat.checkSelfPermission(this.activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this.activity, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this.activity, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onMediaSelectionCleared() {
        // Checks no permission here and goes straight to the audio permission request.
        EditWaypointActivity.runRequestAudioPermission(this.activity);
    }
}
