/*
 * Action button tap handler that toggles the menu and then takes one step based on the current
 * permission state: a storage request, taking a picture, or a location request.
 */
package app.cyterel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class PermissionCheckClickListener implements View.OnClickListener {

    public final CyteRelActivity activity;

    public PermissionCheckClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CyteRelActivity.toggleMenu(activity);
        // Both location permissions granted but storage missing: only storage is requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            CyteRelActivity.requestStoragePermission(activity);
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when storage, fine location and coarse location are all granted.
            CyteRelActivity.takePicture(activity);
        } else {
            // Any other case has at least one location permission missing, whatever the storage
            // state; for example, storage granted and coarse location denied lands here, so
            // location is requested before storage.
            CyteRelActivity.requestLocationPermission(activity);
        }
    }
}
