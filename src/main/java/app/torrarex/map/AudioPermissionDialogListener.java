package app.torrarex.map;

import android.Manifest;
import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.EditWaypointActivity;

public class AudioPermissionDialogListener implements DialogInterface.OnClickListener {

    private final EditWaypointActivity activity;

    public AudioPermissionDialogListener(EditWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever dialog button is pressed, audio recording and storage write are requested
        // together under request code 8. That keeps this request apart from the storage-only code
        // 4.
        b.h.a.b_2.a(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                8);
    }

}
