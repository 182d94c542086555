/*
 * Positive-button handler that deletes one stored file from the licenses screen. It removes the
 * matching row from the list and its adapter only when the file system delete succeeds.
 */
package app.listeners;

import android.content.DialogInterface;

import de.lordenor.masteryachting.activities.LicensesActivity;

import java.io.File;

public class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    public final LicensesActivity activity;
    /**
     * A type of 0 selects the license list and 1 the document list; any other value makes the
     * click do nothing.
     */
    public final int type;
    /**
     * This index must still be valid when the dialog is confirmed, or get throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public DeleteFileDialogListener(LicensesActivity activity, int type, int position) {
        this.activity = activity;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the list entry only if the file could be deleted
        if(type == 0){
            File file = LicensesActivity.getLicenseFiles(activity).get(position);
            if (file.delete()) {
                // The entry is removed before notifying, so the adapter sees the shortened list at
                // the same index. If delete returns false, the file, the list and the adapter all
                // stay unchanged.
                LicensesActivity.getLicenseFiles(activity).remove(position);
                LicensesActivity.getLicenseAdapter(activity).notifyItemRemoved(position);
            }
        } else if (type == 1) {
            File file = LicensesActivity.getDocumentFiles(activity).get(position);
            if (file.delete()) {
                LicensesActivity.getDocumentFiles(activity).remove(position);
                LicensesActivity.getDocumentAdapter(activity).notifyItemRemoved(position);
            }
        }
    }
}
