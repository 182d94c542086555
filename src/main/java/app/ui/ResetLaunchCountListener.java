/*
 * Dialog button handler that writes -10 to the "launch_count" preference when pressed, applying
 * the change asynchronously through the editor given at construction.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ResetLaunchCountListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public ResetLaunchCountListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putLong("launch_count", -10L).apply();
    }
}
