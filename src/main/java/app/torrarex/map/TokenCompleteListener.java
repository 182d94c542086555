/*
 * Handles the result of a Firebase instance ID request. On failure it logs a warning and stops. On
 * success it reads the token and starts a task that registers the token for push messages using
 * the stored context.
 */
package app.torrarex.map;

import com.google.firebase.iid.InstanceIdResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import android.content.Context;
import android.util.Log;

import de.lordenor.masteryachting.MyFirebaseMessagingService;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class TokenCompleteListener implements OnCompleteListener<InstanceIdResult> {

    private final Context context;

    public TokenCompleteListener(TorrarexDetailsActivity.LoginTask loginTask, Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // Returning here means no registration task is started for a failed request.
        if (!task.isSuccessful()) {
            Log.w(TorrarexDetailsActivity.TAG, "getInstanceId failed", task.getException());
            return;
        }

        // Get new Instance ID token
        String token = task.getResult().getToken();

        // The token is passed on as received, with no check for null or empty here.
        new MyFirebaseMessagingService.RegisterPushTask(context, token).execute();
    }
}
