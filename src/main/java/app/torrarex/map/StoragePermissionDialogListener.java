package app.torrarex.map;

import android.Manifest;
import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.EditWaypointActivity;

public class StoragePermissionDialogListener implements DialogInterface.OnClickListener {

    private final EditWaypointActivity activity;

    public StoragePermissionDialogListener(EditWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever dialog button is pressed, storage write permission is requested under request
        // code 4.
        b.h.a.b_2.a(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4);
    }

}
