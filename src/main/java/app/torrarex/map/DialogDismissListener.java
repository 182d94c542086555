/*
 * Clears the activity's photoPending flag whenever the dialog closes, whether by a button, a back
 * press or a cancel.
 */
package app.torrarex.map;

import android.content.DialogInterface;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final TorrarexDetailsActivity activity;

    public DialogDismissListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.photoPending = false;
    }
}
