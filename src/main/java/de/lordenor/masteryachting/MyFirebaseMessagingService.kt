/*
 * Receives Firebase Cloud Messaging events. Incoming messages with a notification payload become
 * system notifications, and new tokens are registered with the Torrarex API when a user is signed
 * in. A message with a wp-uuid is matched to a stored LogEntry, and its counter is updated in
 * Realm. Its notification then opens the waypoint editor with the comments screen on top; other
 * messages use the default channel. RegisterPushTask and UnregisterPushTask post the device
 * payload in the background and keep the token_registered preference in step with the result,
 * which MyApplication reads at start.
 */
package de.lordenor.masteryachting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.AsyncTask
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.CounterIncrementCallback
import app.logbook.model.LogEntry
import app.torrarex.map.waypoints
import app.ui.misc.Logger
import app.torrarex.map.TorrarexApi
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.lordenor.masteryachting.torrarex.EditWaypointActivity
import de.lordenor.masteryachting.torrarex.WaypointCommentsActivity
import io.realm.Realm
import io.realm.kotlin.where
import java.lang.ref.WeakReference
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Messages without a notification payload are only logged. Inside apply, this is the
     * RemoteMessage.Notification, so the service itself is named as
     * this@MyFirebaseMessagingService.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.logDebug(remoteMessage.toString())

        //Check if message contains a notification payload.
        remoteMessage.notification?.apply {
            var notificationBuilder: NotificationCompat.Builder? = null

            if(remoteMessage.data.isNotEmpty()) {
                Logger.logDebug("Message data payload: " + remoteMessage.data)

                if(remoteMessage.data["wp-uuid"] != null) {
                    // Uses the wp_comments channel that MyApplication creates on Android O and
                    // later.
                    notificationBuilder = buildNotification("wp_comments", this)

                    val realm = Realm.getDefaultInstance()

                    // Looks up the LogEntry by the uuid from the payload; its first linked voyage
                    // is the one the edit screen opens.
                    val waypoint = realm.where<LogEntry>().equalTo("uuid", remoteMessage.data["wp-uuid"]).findFirst()
                    val voyage = waypoint?.voyage?.firstOrNull()

                    // If the waypoint or its voyage is missing, the realm is closed and the method
                    // returns, so no notification is shown at all.
                    if (waypoint == null || voyage == null) realm.close()
                    // Only a found waypoint that has a voyage gets its counter changed, through a
                    // CounterIncrementCallback write transaction.
                    when {
                        waypoint == null -> return
                        voyage == null -> return
                        else -> realm.executeTransaction(CounterIncrementCallback(waypoint))
                    }

                    // The waypoint's position within its voyage, sent along with the voyage id to
                    // EditWaypointActivity.
                    val waypointPosition = voyage.waypoints.indexOf(waypoint)
                    val intentEdit = Intent(this@MyFirebaseMessagingService, EditWaypointActivity::class.java)
                    intentEdit.putExtra("id", voyage.id)
                    intentEdit.putExtra("waypointPosition", waypointPosition)
                    val intentCommments = Intent(this@MyFirebaseMessagingService, WaypointCommentsActivity::class.java)
                    intentCommments.putExtra("waypoint_uuid", waypoint.uuid)

                    // getActivities builds a back stack: WaypointCommentsActivity is shown, and
                    // going back leads to EditWaypointActivity. FLAG_UPDATE_CURRENT replaces the
                    // extras of an existing pending intent with request code 0.
                    notificationBuilder.setContentIntent(PendingIntent.getActivities(this@MyFirebaseMessagingService, 0, arrayOf(intentEdit, intentCommments), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT));
                    // Closed only after the managed waypoint and voyage have been read for the
                    // intents.
                    realm.close()
                }
                else {
                    notificationBuilder = buildNotification(null, this)
                }
            }
            else {
                notificationBuilder = buildNotification(null, this)
            }

            val notificationManager = getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            // The default channel is created here, as the app creates no other place for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(NotificationChannel(getString(R.string.default_notification_channel_id),
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            }
            // The fixed id 0 means each new notification replaces the one shown before it.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder?.build())
        }
    }

    override fun onNewToken(token : String) {
        Logger.logDebug("Refreshed token: $token");

        // Without a userAuth the token cannot be tied to a user, so the registered flag is cleared
        // instead of posting.
        if(TorrarexApi.apiInstance.userAuth == null) {
            Logger.logDebug("userauth null, registering later")
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            defaultSharedPreferences.edit().remove("token_registered").apply();
        }
        else {
            // Built only for the log line; RegisterPushTask builds its own payload from the same
            // token.
            val data = jsonPushNotifications(token);

            Logger.logDebug(data.toString())

            RegisterPushTask(this, token).execute()
        }
    }

    /**
     * A null channelId falls back to the default channel id. Title and body come from the
     * message's notification payload, and the notification is dismissed when tapped.
     */
    private fun buildNotification(channelId: String?, notification: RemoteMessage.Notification) : NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId ?: getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.mylog_logo_185px_white)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)

        notificationBuilder.color = ContextCompat.getColor(this, R.color.colorAccent);
        return notificationBuilder
    }

    /**
     * Sends the registration request off the main thread; the context is held weakly, so a pending
     * task does not keep the service alive.
     */
    class RegisterPushTask(context: Context, private val token: String) : AsyncTask<Void, Void, JSONObject?>() {
        val contextReference: WeakReference<Context> = WeakReference(context)

        override fun doInBackground(vararg params: Void?): JSONObject? {
            // Sent with whatever userAuth TorrarexApi holds at the moment the task runs.
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.UserRegisterPushDevice, "", jsonPushNotifications(token));
        }

        override fun onPostExecute(result: JSONObject?) {
            val context = contextReference.get()
            if(context != null) {
                // A null result leaves the preference untouched. A missing error field counts as
                // false, so the current userAuth is stored as token_registered, the value
                // MyApplication later passes to FcmTokenListener.
                result?.let {
                    if(!it.optBoolean("error")) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("token_registered", TorrarexApi.apiInstance.userAuth).apply()
                    }
                    else {
                        val message = it.optString("message");
                        Logger.logDebug(message)
                    }
                }
            }
        }
    }

    /**
     * Unregisters a token for a given userAuth, which may differ from the one TorrarexApi holds.
     * AsyncTask runs onPreExecute, doInBackground and onPostExecute in that order, so the request
     * goes out with the swapped value.
     */
    class UnregisterPushTask(context: Context, private val userAuth : String, private val token : String) : AsyncTask<Void, Void, JSONObject?>() {
        val contextReference: WeakReference<Context> = WeakReference(context)
        private var previousToken: String? = null

        override fun doInBackground(vararg params: Void?): JSONObject? {
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.UserUnregisterPushDevice, "", jsonPushNotifications(token));
        }

        override fun onPostExecute(result: JSONObject?) {
            // Restores the userAuth saved in onPreExecute whatever the result; any other use of
            // TorrarexApi.apiInstance between the two callbacks sees the swapped value.
            TorrarexApi.apiInstance.userAuth = previousToken

            val context = contextReference.get()
            if(context != null) {
                result?.let {
                    if(!it.optBoolean("error")) {

                        // On success the registration flag is removed, the same state onNewToken
                        // leaves when no user is signed in.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("token_registered").apply()
                    }
                    else {
                        val message = it.optString("message");
                        Logger.logDebug(message)
                    }
                }
            }
        }

        override fun onPreExecute() {
            previousToken = TorrarexApi.apiInstance.userAuth

            TorrarexApi.apiInstance.userAuth = userAuth
        }
    }

    companion object {
        /**
         * Shared by onNewToken and both tasks. It yields pushToken, device from Build.MODEL, os
         * set to Android and osVersion from Build.VERSION.RELEASE. For a null pushToken,
         * org.json's put removes the key, so the payload has no pushToken.
         */
        fun jsonPushNotifications(pushToken : String?) : JSONObject {
            val result = JSONObject()
            result.put("pushToken", pushToken)
            result.put("device", Build.MODEL)
            result.put("os", "Android")
            result.put("osVersion", Build.VERSION.RELEASE)

            return result
        }
    }
}
