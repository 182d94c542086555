/*
 * Starts a KML export from the settings screen once write access to external storage is granted,
 * and asks for that permission otherwise.
 */
package app.torrarex.map;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.view.View;

import de.lordenor.masteryachting.R;

public class ExportKmlClickListener implements View.OnClickListener {

    public final TorrarexSettingsFragment fragment;

    public ExportKmlClickListener(TorrarexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When the permission is granted, the export runs at once through the fragment's activity.
        if (ContextCompat.checkSelfPermission(this.fragment.getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            TorrarexSettingsFragment.getTorrarexActivity(this.fragment).exportKml();
        } else {
            // True when the user has denied the permission before. The rationale dialog's OK then
            // makes the same request through StoragePermissionRequestListener, and Cancel only
            // closes the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.fragment.getActivity(), WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
                builder.setTitle(R.string.permission_request);
                builder.setMessage(R.string.permission_write_external_storage_kml_rationale);
                builder.setPositiveButton(android.R.string.ok, new StoragePermissionRequestListener(this));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
            } else {
                // Request code 2 is shared with StoragePermissionRequestListener, so both paths
                // end in the fragment's permission result callback with the same code.
                this.fragment.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 2);
            }
        }
    }
}
