/*
 * Dialog button handler that ignores which button was pressed and passes the list position
 * captured at construction to CyteRelActivity.onPictureDialogConfirmed.
 */
package app.cyterel;

import android.content.DialogInterface;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final CyteRelActivity activity;
    /**
     * Set when the listener is built, so each dialog needs its own instance for the position it
     * confirms.
     */
    public final int position;

    public ActivityDialogClickListener(CyteRelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CyteRelActivity.onPictureDialogConfirmed(activity, position);
    }
}
