/*
 * Deletes the captured file when the dialog button is pressed and clears the activity's pending
 * highlight state.
 */
package app.torrarex.map;

import android.content.DialogInterface;
import android.util.Log;

import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;
    public final File file;

    public DeleteFileListener(TorrarexDetailsActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // delete() returns false rather than throwing when the file cannot be removed, so the log
        // line is the only trace of a failed delete.
        boolean deleted = this.file.delete();
        Log.d(TorrarexDetailsActivity.TAG, "File deleted: " + deleted);
        // Clearing both fields here matches what SaveHighlightListener resets after a save.
        this.activity.pendingHighlightType = null;
        this.activity.photoPending = false;
    }
}
