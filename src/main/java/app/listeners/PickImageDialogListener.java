/*
 * Dialog handler that records the selected image type on the licenses screen and opens the system
 * gallery picker for a result.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import de.lordenor.masteryachting.activities.LicensesActivity;

public class PickImageDialogListener implements DialogInterface.OnClickListener {

    public final LicensesActivity activity;
    public final int requestCode;

    public PickImageDialogListener(LicensesActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The type is stored before the picker starts, so it is already set when the result comes
        // back.
        LicensesActivity.setSelectedType(activity, requestCode);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker starts only if some app can handle ACTION_PICK on external images; otherwise
        // the click does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 11);
        }
    }
}
