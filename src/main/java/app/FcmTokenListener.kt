package app

import android.util.Log
import app.ui.misc.Logger
import c.f.a.a.m.c
import c.f.a.a.m.f
import c.f.b.d.Y
import c.f.b.d.a
import de.lordenor.masteryachting.MyApplication
import de.lordenor.masteryachting.MyFirebaseMessagingService

class FcmTokenListener<TResult>(private val app: MyApplication, private val senderId: String) :
    c<a> {
    override fun a(task: f<a>) {
        // On failure the error is logged and nothing is unregistered.
        if (!task.d()) {
            Log.w(Logger.GetCallerLocation(), "getInstanceId failed", task.a()!!)
            return
        }
        // The token from the result is unregistered for this sender.
        val token = (task.b()!! as Y).a
        MyFirebaseMessagingService.UnregisterPushTask(
            app,
            senderId,
            token
        ).execute()
    }

}
