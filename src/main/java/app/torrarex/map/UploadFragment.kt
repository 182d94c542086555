/*
 * Runs the upload tab of a voyage. After the user confirms, the voyage and its entries go to the
 * server as one JSON page, then each entry's unsynced video file, and on success the upload time
 * is stored in Realm. UploadPageTask and VideoUploadTask pass control along through a
 * WaypointUploader, and each records itself in runningTask so that cancelUpload can stop whichever
 * one is running. A separate share button asks the server for a share token and an optional file
 * address, while shareCruise enqueues a download when given a file address and offers the link.
 * Views are found through a cache that is emptied with the view hierarchy, and receivers are
 * registered in onResume or on the first share and released in onPause and onDestroy.
 */
package app.torrarex.map

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ViewIds
import app.ui.misc.ConnectivityReceiver
import app.logbook.model.LogEntry
import app.logbook.model.Voyage
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONObject
import unnamed.UploadClickListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The upload tab: sends the voyage with its waypoints to the logbook server as one page, then the
 * videos not uploaded yet, one after the other, and shows when the voyage was last uploaded.
 */
class UploadFragment : Fragment(), ConnectivityReceiver.ConnectivityListener {

    /**
     * Taken from the hosting activity in onViewCreated; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var cruise: Voyage

    /**
     * Views by id, filled lazily by findViewCached and emptied in onDestroyView; the map itself is
     * created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The task running now, so that a cancel can stop it.
     */
    private var runningTask: AsyncTask<*, *, *>? = null

    /**
     * Shows how the device is connected while the tab is in front.
     */
    private val connectivityReceiver = ConnectivityReceiver(this)

    /**
     * Opens a shared logbook once downloaded; registered by the first share, until the tab is gone.
     */
    private var downloadCompleteReceiver: DownloadCompleteReceiver? = null

    /**
     * Moves an upload forward: VideoUploadTask calls uploadNext once a video was accepted, and
     * both tasks call showError with the server's message, or with "NO_INTERNET" when no answer
     * came.
     */
    interface UploadListener {
        fun uploadNext()
        fun showError(message: String)
    }

    /**
     * Inflates without attaching; the fragment manager adds the view to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_torrarex_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a TorrarexDetailsActivity, otherwise this cast throws.
        cruise = (activity as TorrarexDetailsActivity).cruise
        // The fully qualified name picks the class from this package, because the simple name
        // UploadClickListener is imported from another package and used on the next line.
        findViewCached<View>(ViewIds.button_upload)!!.setOnClickListener(app.torrarex.map.UploadClickListener(this))
        findViewCached<View>(ViewIds.button_stop)!!.setOnClickListener(UploadClickListener(0, this))
        findViewCached<View>(ViewIds.button_share_with_friends)!!.setOnClickListener {
            // The bar spins without a value while the share request runs; its answer goes to
            // WaypointUploadCallback.
            findViewCached<ProgressBar>(ViewIds.progressBar_upload)!!.isIndeterminate = true
            UploadSession(cruise.uuid, WaypointUploadCallback(this)).execute()
        }
        // Fills the last-upload text as soon as the view exists.
        showLastUpload()
    }

    /**
     * Shows the voyage's endTime, which showUploadSuccess sets, as day.month.year hours:minutes in
     * the device locale, or "-" when it was never set.
     */
    private fun showLastUpload() {
        val lastUpload = cruise.endTime
        findViewCached<TextView>(ViewIds.textView_last_upload)!!.text = if (lastUpload == null) "-"
                else SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(lastUpload)
    }

    /**
     * The pages sent to the server; the whole voyage fits one page.
     */
    fun getJsonPages(): ArrayList<Any> {
        // Each entry becomes one object: its date as epoch milliseconds, status, highlight and
        // maneuver by their numeric codes, and its label under "title".
        val waypoints = JSONArray()
        for (waypoint: LogEntry in cruise.entries) {
            waypoints.put(JSONObject()
                    .put("uuid", waypoint.uuid)
                    .put("date", waypoint.date.time)
                    .put("latitude", waypoint.latitude)
                    .put("longitude", waypoint.longitude)
                    .put("title", waypoint.label)
                    .put("description", waypoint.description)
                    .put("status", waypoint.status.code)
                    .put("highlight", waypoint.highlight.code)
                    .put("maneuver", waypoint.maneuver.code)
                    .put("private", waypoint.isPrivate))
        }
        // The voyage's own flag goes under "isPrivate", while each waypoint's flag goes under
        // "private"; the summary is sent as "author".
        val page = JSONObject()
                .put("uuid", cruise.uuid)
                .put("title", cruise.name)
                .put("description", cruise.notes)
                .put("author", cruise.summary)
                .put("waypoints", waypoints)
                .put("isPrivate", cruise.isPrivate)
        // A one-element list, so startUpload's page count, and with it the start index, is 1.
        return arrayListOf(page)
    }

    /**
     * Asks before sending; the videos go after the voyage.
     */
    fun startUpload() {
        val pages = getJsonPages()
        // Only entries that have a video file and are not yet synced are sent; an entry with a
        // null or empty path is skipped.
        val videos = cruise.entries.filter { !it.videoPath.isNullOrEmpty() && !it.synced }
        // Starts with no value and is shared by reference with UploadStartListener and the
        // uploader; UploadPageTask passes whatever it holds to showUploadSuccess, which falls back
        // to a time when it is null.
        val startDate = Ref.ObjectRef<Date?>()
        val params = HashMap<Any, Any>()
        params["uuid"] = cruise.uuid
        // Locale.US keeps the 14 digits ASCII whatever the device language is.
        params["timestamp"] = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        params["page"] = "last"
        // The index and start counters are Ref boxes so the uploader can advance them in place;
        // the start holds the page count, 1 here.
        val waypointIndex = Ref.IntRef()
        val startIndex = Ref.IntRef()
        startIndex.element = pages.size
        // Nothing is sent yet: only the dialog's positive button, through UploadStartListener,
        // gets this uploader going.
        val uploader = WaypointUploader(this, pages, Ref.BooleanRef(), videos, startIndex, params, startDate,
                Date().time, waypointIndex, 0)
        // The Date? box is cast to a Date box without any runtime check, so its element stays null
        // until it is set. The entry count serves as both plural selector and format argument, so
        // 12 entries pick the plural form for 12 and fill in 12.
        @Suppress("UNCHECKED_CAST")
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.torrarex_upload)
                .setMessage(resources.getQuantityString(R.plurals.torrarex_waypoints_amount, cruise.entries.size, cruise.entries.size))
                .setPositiveButton(R.string.upload, UploadStartListener(this, startDate as Ref.ObjectRef<Date>, params, uploader, pages))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    fun cancelUpload() {
        // With cancel(true) the background call may be interrupted, and AsyncTask then skips
        // onPostExecute, so a canceled task starts no next step.
        runningTask?.cancel(true)
        runningTask = null
        // Null-safe lookups make a cancel after the view is gone leave the UI alone.
        findViewCached<ProgressBar>(ViewIds.progressBar_upload)?.progress = 0
        findViewCached<View>(ViewIds.progressBar_uploading)?.visibility = View.INVISIBLE
    }

    /**
     * All sent: the voyage counts as uploaded at the start of this upload.
     */
    fun showUploadSuccess(startDate: Date?, time: Long) {
        runningTask = null
        // A Realm instance opened for this write and closed right after the transaction.
        val realm = Realm.getDefaultInstance()
        // The server now knows the voyage and its waypoints, so they can take comments.
        realm.executeTransaction {
            // With no start date, the given time is used. Entries already uploaded keep their
            // time; only those with none get the voyage's new endTime.
            cruise.endTime = startDate ?: Date(time)
            cruise.entries.forEach { waypoint -> if (waypoint.uploaded == null) waypoint.uploaded = cruise.endTime }
        }
        realm.close()
        onCruiseUploaded()
        AlertDialog.Builder(requireActivity())
                .setMessage(R.string.upload_successful)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    /**
     * Shares the link of the uploaded voyage; its logbook file, when the server made one, is
     * downloaded and opened when complete (DownloadCompleteReceiver).
     */
    fun shareCruise(token: String, fileUri: String?) {
        // Without a file address, only the link is shared.
        if (fileUri != null) {
            // The receiver is registered once and reused by later shares; onDestroy unregisters
            // it.
            if (downloadCompleteReceiver == null) {
                downloadCompleteReceiver = DownloadCompleteReceiver(this)
                requireContext().registerReceiver(downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            }
            (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                    .enqueue(DownloadManager.Request(Uri.parse(fileUri)).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED))
        }
        // The link is COMMUNITY_URL followed by "/cruise/" and the token, so token "ab12" ends in
        // "/cruise/ab12"; the voyage name is the subject.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, cruise.name)
                .putExtra(Intent.EXTRA_TEXT, "${CommunityFragment.COMMUNITY_URL}/cruise/$token")
        startActivity(Intent.createChooser(share, getString(R.string.share_with)))
    }

    fun onCruiseUploaded() {
        // Marks the bar full, hides the spinner and the new-waypoints note, then refreshes the
        // last-upload date.
        findViewCached<ProgressBar>(ViewIds.progressBar_upload)?.progress = 100
        findViewCached<View>(ViewIds.progressBar_uploading)?.visibility = View.INVISIBLE
        findViewCached<View>(ViewIds.textView_new_waypoints)?.visibility = View.INVISIBLE
        showLastUpload()
    }

    /**
     * Returns null before the view exists and after it is gone.
     */
    fun <T : View> findViewCached(id: Int): T? {
        // The map is created on first use, even if that first call comes before the view exists.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A miss, or an id cached as null because findViewById found nothing, starts a new search,
        // so a view that is missing is searched for on each call.
        if (view == null) {
            // Without a view hierarchy, nothing is cached and null is returned.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }

        // The cast is unchecked: asking for the wrong view type fails only where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    override fun onResume() {
        super.onResume()
        // Registered only while the tab is resumed; onPause unregisters it, so the two calls must
        // stay paired.
        requireContext().registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        requireContext().unregisterReceiver(connectivityReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        // Only a receiver that shareCruise registered is unregistered, since unregistering one
        // that was never registered throws.
        downloadCompleteReceiver?.let { requireContext().unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * Non-generic form of findViewCached that returns a plain View.
     */
    fun findCachedViewById(id: Int): View? = findViewCached(id)

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, views of the destroyed hierarchy would be returned for the next one.
        viewCache?.clear()
    }

    /**
     * Sends one page; then the first video, or the success when there is none.
     */
    class UploadPageTask(private val params: HashMap<Any, Any>, private val uploader: WaypointUploader) :
            AsyncTask<Any, Void, JSONObject?>() {
        /**
         * Registers itself when constructed, before execute, so cancelUpload can reach it.
         */
        init {
            uploader.host.runningTask = this
        }

        override fun doInBackground(vararg pages: Any): JSONObject? {
            // Posts the first page with an empty suffix; params are turned into a String map, such
            // as "page" to "last".
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.CruiseUpload, "", pages[0] as JSONObject,
                    params.entries.associate { it.key.toString() to it.value.toString() })
        }

        override fun onPostExecute(result: JSONObject?) {
            // A null result is reported as "NO_INTERNET" and an error flag with the server's
            // message. With no videos, the upload is finished, using the start date or base time
            // plus offset; otherwise the video at the current index goes next.
            when {
                result == null -> uploader.showError("NO_INTERNET")
                result.optBoolean("error") -> uploader.showError(result.optString("message"))
                uploader.waypoints.isEmpty() -> uploader.host.showUploadSuccess(uploader.startDate.element, uploader.baseTime + uploader.offset)
                else -> {
                    val waypoint = uploader.waypoints[uploader.waypointIndex.element]
                    // The suffix joins the entry's voyage uuid and its own uuid, so voyage "v1"
                    // and entry "w7" give "/v1/w7".
                    VideoUploadTask("/${cruiseUuid(waypoint)}/${waypoint.uuid}", uploader).execute(waypoint.videoPath)
                }
            }
        }
    }

    /**
     * Sends one video file; success moves the uploader to the next one.
     */
    class VideoUploadTask(private val suffix: String, listener: UploadListener) : AsyncTask<String, Void, JSONObject?>() {
        private val uploadListener = listener

        /**
         * Only a WaypointUploader's host tracks this task; other listeners leave runningTask as it
         * is.
         */
        init {
            (listener as? WaypointUploader)?.host?.runningTask = this
        }

        override fun doInBackground(vararg paths: String): JSONObject? {
            return TorrarexApi.apiInstance.uploadFile(TorrarexApi.PostEndpoint.WaypointsUploadVideo, suffix, File(paths[0]))
        }

        override fun onPostExecute(result: JSONObject?) {
            val listener = uploadListener
            // Same mapping of results as UploadPageTask; only an accepted file moves on through
            // uploadNext.
            when {
                result == null -> listener.showError("NO_INTERNET")
                result.optBoolean("error") -> listener.showError(result.optString("message"))
                else -> listener.uploadNext()
            }
        }
    }

    /**
     * Asks the server to share the uploaded voyage: the answer is its share token and the address of
     * its logbook file.
     */
    class UploadSession(private val cruiseUuid: String, private val listener: CountryListener) : AsyncTask<Void, Void, JSONObject?>() {
        interface CountryListener {
            fun onUploadSuccess(cruiseShareToken: String?, fileUri: String?)
            fun onUploadFailed(error: String)
        }

        override fun doInBackground(vararg nothing: Void): JSONObject? {
            // Posts an empty JSON object to the share endpoint, with "/" and the voyage uuid as
            // the path suffix.
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.CruiseShare, "/$cruiseUuid", JSONObject())
        }

        override fun onPostExecute(result: JSONObject?) {
            // A missing shareToken or fileUri key comes back as null rather than as a string.
            when {
                result == null -> listener.onUploadFailed("NO_INTERNET")
                result.optBoolean("error") -> listener.onUploadFailed(result.optString("message"))
                else -> listener.onUploadSuccess(result.optString("shareToken", null), result.optString("fileUri", null))
            }
        }
    }

    object UploadFragmentFactory {
        @JvmStatic
        fun newInstance(): UploadFragment {
            val fragment = UploadFragment()
            // The arguments are an empty Bundle; the voyage comes from the activity instead.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use these as static methods on UploadFragment.
         */
        @JvmStatic
        fun cancelUpload(fragment: UploadFragment) = fragment.cancelUpload()

        @JvmStatic
        fun submitUpload(fragment: UploadFragment) = fragment.startUpload()

        /**
         * The voyage an entry belongs to, read as the first element of its voyage link.
         */
        private fun cruiseUuid(waypoint: LogEntry) = waypoint.voyage.first()?.uuid
    }
}
