package app.listeners;

import android.content.DialogInterface;

import de.lordenor.masteryachting.activities.LicensesActivity;

public class TakePhotoDialogListener implements DialogInterface.OnClickListener {

    public final LicensesActivity activity;
    public final int type;

    public TakePhotoDialogListener(LicensesActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The type is stored before the camera starts, because the result comes back under request
        // code 10 whatever the type is.
        LicensesActivity.setSelectedType(activity, type);
        LicensesActivity.takePhotoFor(activity);
    }
}
