/*
 * Handles the result of a Firebase instance-ID lookup. On failure it logs a warning tagged with
 * the caller location and stops. On success it starts an UnregisterPushTask with the application,
 * the sender ID and the returned token.
 */
package app

import android.util.Log
import app.ui.misc.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import de.lordenor.masteryachting.MyApplication
import de.lordenor.masteryachting.MyFirebaseMessagingService

class FcmTokenListener(private val app: MyApplication, private val senderId: String) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Log.w(Logger.getCallerLocation(), "getInstanceId failed", task.exception!!)
            return
        }
        // Reached only after the success check, which is what the non-null assertion on result
        // relies on.
        val token = task.result!!.token
        MyFirebaseMessagingService.UnregisterPushTask(
            app,
            senderId,
            token
        ).execute()
    }

}
