/*
 * Dialog button handler that logs the user out through the held MainActivity whenever the button
 * it is attached to is pressed.
 */
package app.ui;

import android.content.DialogInterface;

import de.lordenor.masteryachting.main.MainActivity;

public class ConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
    }
}
