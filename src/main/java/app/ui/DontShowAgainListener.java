/*
 * Dialog button handler that stores "dontshowagain" as true in shared preferences when pressed;
 * apply writes the change in the background without blocking the click.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public DontShowAgainListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true).apply();
    }
}
