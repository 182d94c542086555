/*
 * Dialog handler that records the chosen request code as the selected type on the licenses screen,
 * then starts taking a picture there.
 */
package app.listeners;

import android.content.DialogInterface;

import de.lordenor.masteryachting.activities.LicensesActivity;

public class DeleteImageDialogListener implements DialogInterface.OnClickListener {
    public final LicensesActivity activity;
    public final int requestCode;

    public DeleteImageDialogListener(LicensesActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The type is set before takePicture runs, so it is already in place when the picture is
        // requested.
        LicensesActivity.setSelectedType(activity, requestCode);
        LicensesActivity.takePicture(activity);
    }
}
