/*
 * Completion handler for a Firebase instance-id request. On success it reads the current instance
 * token and starts MyFirebaseMessagingService.UnregisterPushTask. The task gets the activity, the
 * token given at construction and that instance token. On failure it only logs a warning with the
 * exception, and no unregister task is started.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import de.lordenor.masteryachting.MyFirebaseMessagingService;
import de.lordenor.masteryachting.main.MainActivity;

public class InstanceIdListener implements OnCompleteListener<InstanceIdResult> {
    public final MainActivity activity;
    public final String token;

    public InstanceIdListener(MainActivity mainActivity, String token) {
        this.activity = mainActivity;
        this.token = token;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String instanceToken = task.getResult().getToken();
            new MyFirebaseMessagingService.UnregisterPushTask(activity, token, instanceToken).execute();
        } else {
            Log.w(MainActivity.logTag, "getInstanceId failed", task.getException());
        }
    }
}
