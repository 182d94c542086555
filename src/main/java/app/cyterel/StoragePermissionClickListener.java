/*
 * Tap handler that asks the system for external storage write permission under request code 2,
 * distinct from the location request's code 1, so the activity's permission result callback can
 * tell the two apart.
 */
package app.cyterel;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class StoragePermissionClickListener implements View.OnClickListener {

    public final CyteRelActivity activity;

    public StoragePermissionClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2);
    }
}
