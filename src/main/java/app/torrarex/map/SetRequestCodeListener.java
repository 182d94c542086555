/*
 * Starts the activity's camera intent with the argument 13 when the dialog button is pressed;
 * StoragePermissionListener calls the same method with 11.
 */
package app.torrarex.map;

import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class SetRequestCodeListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public SetRequestCodeListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startCameraIntent(13);
    }
}
