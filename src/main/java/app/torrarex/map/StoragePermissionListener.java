/*
 * Starts the camera from the popup when storage and both location permissions are granted, and
 * otherwise asks the activity to request permissions.
 */
package app.torrarex.map;

import androidx.core.content.ContextCompat;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class StoragePermissionListener implements View.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public final PopupWindow popup;

    public StoragePermissionListener(TorrarexDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // All three permissions must be granted; if any one is missing, the click goes to
        // requestStoragePermission() instead of the camera. The check is the same as in
        // LocationPermissionListener, which starts video capture instead.
        if (ContextCompat.checkSelfPermission(this.activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this.activity, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this.activity, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            this.activity.requestStoragePermission();
        } else {
            // Passes 11, where SetRequestCodeListener passes 13 to the same method. The popup is
            // closed on both paths below.
            this.activity.startCameraIntent(11);
        }
        popup.dismiss();
    }
}
