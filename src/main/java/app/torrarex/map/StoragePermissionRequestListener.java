/*
 * Handles the OK button of the storage rationale dialog shown by ExportKmlClickListener. It
 * requests write access through that listener's fragment with the same request code 2 as the
 * direct path.
 */
package app.torrarex.map;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.DialogInterface;

public class StoragePermissionRequestListener implements DialogInterface.OnClickListener {

    public final ExportKmlClickListener exportListener;

    public StoragePermissionRequestListener(ExportKmlClickListener exportListener) {
        this.exportListener = exportListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        exportListener.fragment.requestPermissions(new String[] { WRITE_EXTERNAL_STORAGE }, 2);
    }
}
