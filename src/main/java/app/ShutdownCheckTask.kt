/*
 * Asks ApiClient for the basic shutdown status. doInBackground runs the request off the main
 * thread, and onPostExecute handles the reply on it. When the reply flags shutdown, it stores a
 * "shutdown" preference and shows the update dialog. The companion's static helper lets other
 * callers show the same blocking dialog.
 */
package app

import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R
import org.json.JSONObject
import java.lang.ref.WeakReference

class ShutdownCheckTask(context: Context) :
    AsyncTask<Void, Void, JSONObject?>() {
    /**
     * Held weakly so the pending task does not keep the context alive. If the context is gone by
     * completion, nothing is saved or shown.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun doInBackground(vararg params: Void): JSONObject? {
        return app.ApiClient.get(app.ApiClient.GetPath.BasicShutdown, null)
    }

    override fun onPostExecute(result: JSONObject?) {
        val jsonObject: JSONObject? = result
        // A null reply or a missing key both count as no shutdown, since optBoolean falls back to
        // false.
        if (jsonObject != null && jsonObject.optBoolean("shutdown")) {
            contextRef.get()?.let { context ->
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("shutdown", true)
                    .apply()
                showUpdateDialog(context)
            }
        }
    }

    companion object {
        // Shows a non-cancelable dialog whose positive button opens the store page
        @JvmStatic
        fun showUpdateDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.update_required_title)
            builder.setMessage(R.string.update_required_message)
            builder.setCancelable(false)
            // The listener is attached after show(), which replaces the default handling, so a tap
            // opens the store and leaves the dialog up.
            builder.setPositiveButton(R.string.play_store, null)
            builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                OpenStoreListener(
                    context
                )
            )
        }
    }
}
