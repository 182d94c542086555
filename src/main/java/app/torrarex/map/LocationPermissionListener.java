package app.torrarex.map;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

/**
 * Popup click handler that starts video capture only when all three permissions are granted.
 */
public class LocationPermissionListener implements View.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public final PopupWindow popup;

    public LocationPermissionListener(TorrarexDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // If any one of the three results differs from PERMISSION_GRANTED, the user is sent to the
        // storage permission request instead of capture.
        if (b.h.b.a_2.a(this.activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || b.h.b.a_2.a(this.activity, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || b.h.b.a_2.a(this.activity, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            TorrarexDetailsActivity.requestStoragePermissionFromActivity(this.activity);
        } else {
            TorrarexDetailsActivity.startVideoCaptureFromActivity(this.activity);
        }
        // The popup is dismissed on both branches.
        popup.dismiss();
    }
}
