/*
 * Dialog button handler that uploads the pending JSON items given at construction through
 * MainActivity.InsiderInfoUploadTask, together with the activity and the shared preferences.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import de.lordenor.masteryachting.main.MainActivity;

import java.util.List;

import org.json.JSONObject;

public class PendingUploadListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final List<JSONObject> pendingItems;

    public PendingUploadListener(MainActivity mainActivity, SharedPreferences preferences, List<JSONObject> pendingItems) {
        this.activity = mainActivity;
        this.preferences = preferences;
        this.pendingItems = pendingItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // execute takes varargs, so the list is copied into an array; each press starts a new task
        // with the same items.
        new MainActivity.InsiderInfoUploadTask(activity, preferences).execute(pendingItems.toArray(new JSONObject[0]));
    }
}
