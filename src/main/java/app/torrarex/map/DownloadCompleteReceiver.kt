/*
 * Opens a finished download in a viewer. The download id from the broadcast is turned into a
 * content URI, and an ACTION_VIEW intent is then launched from the upload fragment.
 */
package app.torrarex.map

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver(private val uploadFragment: UploadFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        val uri = downloadManager.getUriForDownloadedFile(downloadId)

        // Returns without opening anything when the download manager has no file for the id, as
        // when the extra is missing and defaults to 0.
        if (null == uri) {
            return
        }

        val openIntent = Intent(Intent.ACTION_VIEW, uri)
        // Lets the app that receives the intent read the content URI it is given.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        uploadFragment.startActivity(openIntent, null)
    }
}
