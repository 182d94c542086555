/*
 * Dialog button handler that shows the stick_and_click_need_name toast and, only when no
 * coordinates were supplied, deletes the given file and logs whether the deletion succeeded.
 */
package app.cyterel;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

import java.io.File;

public class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final CyteRelActivity activity;
    public final double[] coordinates;
    public final File file;

    public DeleteFileClickListener(CyteRelActivity activity, double[] coordinates, File file) {
        this.activity = activity;
        this.coordinates = coordinates;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, R.string.stick_and_click_need_name, Toast.LENGTH_LONG).show();
        // A non-null coordinates array leaves the file in place; File.delete returns false rather
        // than throwing when the file is missing or cannot be removed.
        if (coordinates == null) {
            boolean deleted = file.delete();
            Log.d(CyteRelActivity.TAG, new StringBuilder("File deleted: ")
                    .append(String.valueOf(deleted)).toString());
        }
    }
}
