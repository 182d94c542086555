/*
 * Shows and edits one logbook entry. onFinishInflate opens the repository and wires the controls
 * that do not depend on an entry. setWaypointDetails then attaches an entry and fills the text,
 * weather, status, media and audio sections, rebuilding the audio note player each time. Edits
 * come back through the listener objects it installs, which are handed this layout, and are
 * written to the repository in transactions that also clear the entry flag. Captured or picked
 * media arrive through handleActivityResult, are resized or copied to a new file, replace any
 * earlier image or video, and refresh the media section. The cruise must be set through
 * setCruiseEntity before a waypoint without an audio path is shown or media is imported.
 */
package de.lordenor.masteryachting.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider


import com.bumptech.glide.Glide
import com.github.pwittchen.weathericonview.WeatherIconView

import app.model.realm.support.AppUtils
import app.PoiRepository
import app.torrarex.map.AudioNotePlayer
import app.torrarex.map.TorrarexApi
import app.logbook.model.LogEntry
import app.logbook.model.Voyage
import app.ui.details.FileSelectedCallback
import app.ui.details.CancelClickListener
import app.ui.details.ChoiceClickListener
import app.ui.details.ClearMediaClickListener
import app.ui.details.ConfirmSaveListener
import app.ui.details.DeleteImageClickListener
import app.ui.details.DeleteVideoClickListener
import app.ui.details.DescriptionTextWatcher
import app.ui.details.DescriptionTouchListener
import app.ui.details.EditorActionListener
import app.ui.details.ElapsedTimeTask
import app.ui.details.HighlightButtonListener
import app.ui.details.LongClickListener
import app.ui.details.ManeuverButtonListener
import app.ui.details.PlaybackCompletionListener
import app.ui.details.PlayPauseListener
import app.ui.details.ProgressUpdater
import app.ui.details.RecordButtonListener
import app.ui.details.SaveClickListener
import app.ui.details.SeekBarChangeListener
import app.ui.details.StatusButtonListener
import app.ui.details.WaypointChangeListener
import app.ui.misc.Logger
import app.ui.misc.NetworkUtils

import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject
import unnamed.AudioPlayerClickListener
import unnamed.WaypointActionListener
import unnamed.WaypointDetailsClickListener

class WaypointDetailsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Formats the entry date for textView_date, using the default locale's abbreviated day name.
     */
    private val dateFormat = SimpleDateFormat("EE d.M.yy HH:mm", Locale.getDefault())
    /**
     * Size limit passed to decodeOrientedBitmap for both captured and picked images. It is read
     * once at construction and is 1600 when the preference is missing.
     */
    private val maxImageSize: Int
    /**
     * The entry on screen, set only through attachWaypoint. Most methods read it without checking,
     * so setWaypointDetails must run first. hasWaypoint, saveEditedTexts and onDetachedFromWindow
     * are the checked paths.
     */
    lateinit var waypoint: LogEntry
    /**
     * Supplies the name used in audio, image and video file names. It is set through
     * setCruiseEntity.
     */
    lateinit var cruise: Voyage
    /**
     * Created in onFinishInflate and closed in onDetachedFromWindow. The layout's writes and the
     * companion getter use it.
     */
    private lateinit var realmManager: PoiRepository
    /**
     * Location of the captured photo, read by request code 10 in handleActivityResult. The file
     * there is deleted when that result is not RESULT_OK.
     */
    var tempUri: Uri? = null
    /**
     * The listener is only stored here. getMediaSelectionListener hands it to outside code.
     */
    private var mediaSelectionListener: MediaSelectionListener? = null
    // The audio note's player and the handler of its progress updates, released when replaced or detached.
    private var audioNotePlayer: AudioNotePlayer? = null
    private var audioHandler: Handler? = null

    interface MediaSelectionListener {
        fun onMediaSelectionCleared()
        fun onMediaTypeSelected(mediaType: Int)
    }

    init {
        val preferences = context.getSharedPreferences(context.getString(R.string.preference_max_image_size), Context.MODE_PRIVATE)
        maxImageSize = preferences.getInt(context.getString(R.string.savedImageSize), 1600)
    }

    fun setMediaSelectionListener(listener: MediaSelectionListener) {
        mediaSelectionListener = listener
    }

    /**
     * Uploads the entry's video on a background thread. On success it marks the entry synced and
     * reports duration and throughput. It takes UUIDs rather than objects, so doInBackground can
     * load the entry through its own repository. The context is held weakly so that a pending task
     * does not keep it alive.
     */
    internal class UploadVideoTask(context: Context, private val cruiseUUID: String, private val waypointUUID: String,
                                   private val fileSize: Long) : AsyncTask<Void, Void, JSONObject>() {

        private val contextReference = WeakReference(context)
        /**
         * Taken at construction, so the measured time also includes any wait before doInBackground
         * starts.
         */
        private val startTime = Date()

        override fun doInBackground(vararg params: Void): JSONObject? {
            // A separate repository instance, closed at the end of this method, not the layout's
            // realmManager.
            val realmManager = PoiRepository()
            val waypoint = realmManager.findPoiByUuid(waypointUUID)

            // The endpoint suffix is "/<cruiseUUID>/<waypointUUID>". The uploaded file is whatever
            // videoPath the stored entry holds.
            val jsonResponse = TorrarexApi.apiInstance.uploadFile(TorrarexApi.PostEndpoint.WaypointsUploadVideo,
                    "/$cruiseUUID/$waypointUUID", File(waypoint.videoPath))

            // This transaction runs after uploadFile returns, only for a response without an error.
            if (jsonResponse != null && !jsonResponse.optBoolean("error")) {
                realmManager.realm.beginTransaction()
                waypoint.synced = true
                realmManager.realm.commitTransaction()
            }
            // Closed on every path, including when the upload returned null or an error.
            realmManager.realm.close()

            return jsonResponse
        }

        override fun onPostExecute(result: JSONObject?) {
            // If the context has been collected, the result is dropped and no dialog appears.
            val context = contextReference.get() ?: return

            if (null != result) {
                if (!result.optBoolean("error")) {
                    // Clamped to at least one second so the throughput division below never
                    // divides by zero. For example, 5,000,000 bytes in 4 s gives 1,250,000 bytes
                    // per second, shown through formatShortFileSize. An upload under one second
                    // counts as one second.
                    var elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(Date().time - startTime.time)
                    if (elapsedSeconds == 0L) {
                        elapsedSeconds++
                    }
                    val formattedElapsedTime = DateUtils.formatElapsedTime(elapsedSeconds)
                    val bytesPerSecond = Formatter.formatShortFileSize(context, fileSize / elapsedSeconds)

                    val alert = AlertDialog.Builder(context)
                    alert.setTitle(R.string.upload_successful)
                    alert.setMessage(context.getString(R.string.upload_summary, formattedElapsedTime, bytesPerSecond))
                    alert.setPositiveButton(android.R.string.ok, null)
                    alert.show()
                } else {
                    // Errors are only logged and the user sees nothing. A null result shows
                    // nothing either.
                    val errorMessage = result.optString("message")
                    Logger.logDebug(errorMessage)
                }
            }
        }
    }

    fun shareWaypoint() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_TEXT, waypoint.label)

        if (!waypoint.imagePath.isNullOrEmpty()) {
            val photoURI = FileProvider.getUriForFile(context, "de.lordenor.masteryachting", File(waypoint.imagePath))
            share.putExtra(Intent.EXTRA_STREAM, photoURI)
        }

        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)))
    }

    /**
     * Opens the video in an external viewer through a FileProvider content URI. The viewer is
     * granted read permission on that URI.
     */
    fun playVideo() {
        val sailVideo = Intent(Intent.ACTION_VIEW)
        val videoURI = FileProvider.getUriForFile(context, "de.lordenor.masteryachting", File(waypoint.videoPath))
        sailVideo.setDataAndType(videoURI, "video/mp4")
        sailVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(sailVideo)
    }

    /**
     * Removes the entry's change listeners, drops pending progress callbacks and releases the
     * player before closing the repository. realmManager is lateinit, so this relies on
     * onFinishInflate having run.
     */
    override fun onDetachedFromWindow() {
        if (this::waypoint.isInitialized) {
            waypoint.removeAllChangeListeners()
        }
        audioHandler?.removeCallbacksAndMessages(null)
        audioNotePlayer?.mediaPlayer?.release()
        realmManager.realm.close()

        super.onDetachedFromWindow()
    }

    /**
     * Only controls that do not depend on an entry are wired here. The audio controls are wired in
     * setWaypointDetails because they need the entry's file. The repository is created here, so
     * nothing that touches realmManager may run before inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        realmManager = PoiRepository()

        findViewById<EditText>(R.id.editText_title).setOnEditorActionListener(EditorActionListener(this))
        findViewById<EditText>(R.id.editText_description).addTextChangedListener(DescriptionTextWatcher(this))
        findViewById<EditText>(R.id.editText_description).setOnTouchListener(DescriptionTouchListener(this))
        findViewById<ImageButton>(R.id.imageButton_status).setOnClickListener(StatusButtonListener(this))
        findViewById<Button>(R.id.button_change_highlight).setOnClickListener(HighlightButtonListener(this))
        findViewById<Button>(R.id.button_change_maneuver).setOnClickListener(ManeuverButtonListener(this))

        // All four buttons get the same listener class, each with its own code: upload 0,
        // visibility 1, share 2, comments 3.
        findViewById<Button>(R.id.button_change_visibility).setOnClickListener(WaypointActionListener(1, this))
        findViewById<Button>(R.id.button_share).setOnClickListener(WaypointActionListener(2, this))
        findViewById<Button>(R.id.button_comments).setOnClickListener(WaypointActionListener(3, this))
        findViewById<Button>(R.id.button_upload_video).setOnClickListener(WaypointActionListener(0, this))
    }

    /**
     * For the same entry, no listener is added again, but every view is refreshed. For a different
     * entry, all listeners are removed from the old one first, so the layout stops listening to
     * it. The comparison uses equals.
     */
    fun setWaypointDetails(newWaypoint: LogEntry) {
        if (this::waypoint.isInitialized) {
            if (waypoint != newWaypoint) {
                waypoint.removeAllChangeListeners()
                attachWaypoint(newWaypoint)
            }
        } else {
            attachWaypoint(newWaypoint)
        }

        findViewById<TextView>(R.id.textView_date).text = dateFormat.format(waypoint.date)
        // A negative course or speed shows "-". Course is rounded to whole degrees. Speed is
        // multiplied by 0.0005399568 and shown with one decimal; for example, 10000 becomes
        // 5.3996, shown as "5.4".
        findViewById<TextView>(R.id.textView_cog_sog).text = String.format("CoG: %s° • SoG: %s kn",
                if (waypoint.course >= 0) String.format("%.0f", waypoint.course) else "-",
                if (waypoint.speed >= 0) String.format("%.1f", waypoint.speed * 0.0005399568f) else "-")

        findViewById<EditText>(R.id.editText_title).setText(waypoint.label)
        findViewById<EditText>(R.id.editText_description).setText(waypoint.description)
        // The clear icon on the right edge appears only when the description is non-empty.
        findViewById<EditText>(R.id.editText_description).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                if (waypoint.description.isEmpty()) 0 else R.drawable.ic_clear_black_24dp, 0)

        // A highlight wins over a maneuver: a highlighted entry shows only the starred highlight
        // name. A maneuver shows only when the highlight is None. With neither, the view is
        // emptied and set to GONE.
        if (waypoint.highlight != LogEntry.PlaceType.None) {
            val highlightItems = context.resources.getStringArray(R.array.highlight_array)
            // Others maps to the last array item. Every other type indexes the array by its code,
            // so the array order must match the codes.
            val highlightName = "⭐ " + if (waypoint.highlight == LogEntry.PlaceType.Others) {
                highlightItems[highlightItems.size - 1]
            } else {
                highlightItems[waypoint.highlight.code]
            }
            findViewById<TextView>(R.id.textView_highlight_maneuver).text = highlightName
            findViewById<TextView>(R.id.textView_highlight_maneuver).visibility = View.VISIBLE
        } else if (waypoint.maneuver != LogEntry.EventType.None) {
            val maneuverItems = context.resources.getStringArray(R.array.maneuver_array)
            findViewById<TextView>(R.id.textView_highlight_maneuver).text = maneuverItems[waypoint.maneuver.code]
            findViewById<TextView>(R.id.textView_highlight_maneuver).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.textView_highlight_maneuver).text = ""
            findViewById<TextView>(R.id.textView_highlight_maneuver).visibility = View.GONE
        }

        refreshImageSection()

        if (waypoint.weather != null) {
            val calendar = Calendar.getInstance()
            calendar.time = waypoint.date
            val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
            // Hours 8 through 19 inclusive count as day for the icon choice, so 19:59 is day and
            // 20:00 is night.
            val isDay = hourOfDay in 8..19

            findViewById<WeatherIconView>(R.id.weatherIconView).setIconResource(
                    AppUtils.getWeatherDescription(context, waypoint.weather, isDay))

            findViewById<TextView>(R.id.textView_temperature).text = context.getString(R.string.temperature_celsius, waypoint.temperature)
            // The arrow is turned by 180 degrees plus the wind direction; a direction of 90 gives
            // 270.
            findViewById<ImageView>(R.id.imageView_wind_direction).rotation = (180 + waypoint.windDirection).toFloat()

            // When getBeaufortScale returns null, the wind text is left unchanged and may still
            // belong to the previously shown entry.
            AppUtils.getBeaufortScale(context, waypoint.windSpeed)?.let {
                findViewById<TextView>(R.id.textView_wind_speed).text = context.getString(R.string.wind_speed_beaufort, it.first.toString())
            }
        } else {
            // Without weather data, the icon and wind arrow keep their previous state; only the
            // texts are reset.
            findViewById<TextView>(R.id.textView_temperature).text = "-°C"
            findViewById<TextView>(R.id.textView_wind_speed).text = context.getString(R.string.wind_speed_beaufort, "-")
        }

        // A negative pressure is shown as "-".
        if (waypoint.pressure >= 0) {
            findViewById<TextView>(R.id.textView_pressure).text = context.getString(R.string.pressure_hectopascal, waypoint.pressure.toString())
        } else {
            findViewById<TextView>(R.id.textView_pressure).text = context.getString(R.string.pressure_hectopascal, "-")
        }

        findViewById<ImageButton>(R.id.imageButton_status).setImageResource(waypoint.status.iconRes)
        // status_array is indexed by the status code, so its order must match the codes.
        findViewById<TextView>(R.id.textView_status).text = resources.getStringArray(R.array.status_array)[waypoint.status.code]
        // Applies the same Others-to-last-item rule as above, this time to the button text.
        if (waypoint.highlight != LogEntry.PlaceType.None) {
            val highlightItems = resources.getStringArray(R.array.highlight_array)
            if (waypoint.highlight == LogEntry.PlaceType.Others) {
                findViewById<Button>(R.id.button_change_highlight).text = highlightItems[highlightItems.size - 1]
            } else {
                findViewById<Button>(R.id.button_change_highlight).text = highlightItems[waypoint.highlight.code]
            }
        } else {
            findViewById<Button>(R.id.button_change_highlight).text = context.getString(R.string.mark_as_highlight)
        }
        if (waypoint.maneuver != LogEntry.EventType.None) {
            findViewById<Button>(R.id.button_change_maneuver).text = context.resources.getStringArray(R.array.maneuver_array)[waypoint.maneuver.code]
        } else {
            findViewById<Button>(R.id.button_change_maneuver).text = context.getString(R.string.select_change_maneuver)
        }
        // The icon and label show the current visibility, while the button offers the opposite
        // one.
        findViewById<ImageView>(R.id.imageView_visibility).setImageResource(
                if (waypoint.isPrivate) R.drawable.ic_lock_outline_black_24dp else R.drawable.ic_lock_open_black_24dp)
        findViewById<TextView>(R.id.textView_visibility).text = context.getString(
                if (waypoint.isPrivate) R.string.waypoint_private else R.string.waypoint_public)
        findViewById<Button>(R.id.button_change_visibility).text = context.getString(
                if (waypoint.isPrivate) R.string.set_waypoint_public else R.string.set_waypoint_private)

        /* audio details */
        val locale = Locale.getDefault()
        // Formats milliseconds as minutes and seconds. The duration text and the progress and
        // elapsed-time helpers below all share it.
        val sdf = SimpleDateFormat("m:ss", locale)

        // The Audio folder sits in an app-named folder under the public Pictures directory. It is
        // created, and createNoMediaFile is called on it, on every call.
        val parent = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name))
        val storedDir = File(parent, "Audio")
        storedDir.mkdirs()
        AppUtils.createNoMediaFile(storedDir)

        // A stored path is used as is. Otherwise the name is built from the cruise name and the
        // entry time in milliseconds, which needs cruise to be set. The file need not exist yet.
        val audioPieceFile = if (!waypoint.audioPath.isNullOrEmpty()) {
            File(waypoint.audioPath)
        } else {
            File(storedDir, "${cruise.name}_${waypoint.date.time}.mp3")
        }

        // The previous player is released and its pending callbacks removed before a new one is
        // built, so the layout holds one player at a time.
        audioHandler?.removeCallbacksAndMessages(null)
        audioNotePlayer?.mediaPlayer?.release()
        val mediaPlayerHelper = AudioNotePlayer(audioPieceFile.path, FileSelectedCallback(this, audioPieceFile))

        // Only an existing file is prepared, so the duration is read from a prepared player. When
        // the file is missing, seek, play and delete are disabled and dimmed, while record stays
        // enabled.
        if (audioPieceFile.exists()) {
            mediaPlayerHelper.prepareDataSource()
            val duration: Int = mediaPlayerHelper.mediaPlayer.duration
            findViewById<TextView>(R.id.textView_audio).text =
                    String.format(context.getString(R.string.zero_from_duration), sdf.format(duration))
        } else {
            findViewById<SeekBar>(R.id.seekBar_audio).isEnabled = false
            findViewById<ImageButton>(R.id.button_play_pause).isEnabled = false
            findViewById<ImageButton>(R.id.button_play_pause).alpha = 0.5f
            findViewById<ImageButton>(R.id.button_delete).isEnabled = false
            findViewById<ImageButton>(R.id.button_delete).alpha = 0.5f
        }
        // Stop starts disabled in both branches.
        findViewById<ImageButton>(R.id.button_stop).isEnabled = false
        findViewById<ImageButton>(R.id.button_stop).alpha = 0.5f
        mediaPlayerHelper.mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this))
        // One Handler, kept in audioHandler, is shared by the progress updater, the elapsed-time
        // task and the listeners. A single removeCallbacksAndMessages therefore clears whatever
        // any of them posted.
        val progressHandler = Handler()
        audioNotePlayer = mediaPlayerHelper
        audioHandler = progressHandler
        val progressUpdater = ProgressUpdater(this, mediaPlayerHelper, sdf, progressHandler)
        val elapsedTimeTask = ElapsedTimeTask(this, mediaPlayerHelper, sdf, progressHandler)

        findViewById<SeekBar>(R.id.seekBar_audio).setOnSeekBarChangeListener(SeekBarChangeListener(mediaPlayerHelper,
                progressHandler, progressUpdater))
        findViewById<ImageButton>(R.id.button_record).setOnClickListener(RecordButtonListener(this, mediaPlayerHelper,
                progressHandler, elapsedTimeTask, audioPieceFile))
        findViewById<ImageButton>(R.id.button_play_pause).setOnClickListener(PlayPauseListener(this, mediaPlayerHelper,
                progressHandler, progressUpdater))
        // Stop and delete share one listener class, with codes 0 and 1. Stop receives the
        // formatter and delete receives the audio file.
        findViewById<ImageButton>(R.id.button_stop).setOnClickListener(AudioPlayerClickListener(0,
                this, mediaPlayerHelper, sdf))
        findViewById<ImageButton>(R.id.button_delete).setOnClickListener(AudioPlayerClickListener(1,
                this, mediaPlayerHelper, audioPieceFile))

        // When a stored audio path points to a missing file, a dialog offers to drop the
        // reference. OK goes to SaveClickListener; cancel keeps the path.
        if (!waypoint.audioPath.isNullOrEmpty() && !audioPieceFile.exists()) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.audio_doesnt_exist)
            builder.setMessage(R.string.remove_reference_info)
            builder.setPositiveButton(android.R.string.ok, SaveClickListener(this))
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.show()
        }

        // A null port is shown as an empty string.
        findViewById<TextView>(R.id.textView_coordinates).text = context.getString(R.string.nautical_coordinate,
                AppUtils.formatCoordinates(waypoint.latitude, waypoint.longitude),
                waypoint.port ?: "")

        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        findViewById<TextView>(R.id.textView_video_uploaded).visibility = if (waypoint.synced)
            View.VISIBLE else View.INVISIBLE
    }

    @JvmName("saveEditedTexts")
    internal fun saveEditedTexts() {
        if (this::waypoint.isInitialized) {
            // Each field is written only when its text differs, in its own transaction. Unchanged
            // text never clears the entry flag.
            // Both are read first: a commit shows the waypoint again (WaypointChangeListener),
            // which puts the stored texts back into the fields.
            val title = findViewById<EditText>(R.id.editText_title).text.toString()
            val description = findViewById<EditText>(R.id.editText_description).text.toString()
            if (waypoint.label != findViewById<EditText>(R.id.editText_title).text.toString()) {
                realmManager.realm.beginTransaction()
                waypoint.label = title
                realmManager.realm.commitTransaction()
                realmManager.clearEntryFlag(waypoint)
            }
            if (waypoint.description != description) {
                realmManager.realm.beginTransaction()
                waypoint.description = description
                realmManager.realm.commitTransaction()
                realmManager.clearEntryFlag(waypoint)
            }
        }
    }

    /**
     * Lets outside code check for an entry before calling members that read waypoint without
     * checking.
     */
    internal fun hasWaypoint(): Boolean {
        return this::waypoint.isInitialized
    }

    /**
     * Estimates the upload time from the file size and the active connection. Mobile rates depend
     * on the generation and Wi-Fi uses one fixed rate. The estimate stays -1 for any other
     * connection or when there is no network.
     */
    internal fun showUploadDialog() {
        val length = File(waypoint.videoPath).length()
        var estimatedSeconds = -1L
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo

        var type = "unknown"

        if (netInfo != null) {
            if (netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                when (NetworkUtils.getNetworkType(netInfo)) {
                    // Integer division by a bytes-per-second rate. For example, 25,000,000 bytes
                    // gives 20 s on 4G, and 83 s on Wi-Fi (divided by 300000), which
                    // formatElapsedTime shows as "01:23".
                    NetworkUtils.NetworkType.TYPE_4G -> {
                        estimatedSeconds = length / 1250000 // 10 mbit
                    }
                    NetworkUtils.NetworkType.TYPE_3G -> {
                        estimatedSeconds = length / 125000 // 1 mbit
                    }
                    NetworkUtils.NetworkType.TYPE_2G -> {
                        estimatedSeconds = length / 20000 // 0,16 mbit
                    }
                    else -> {}
                }
                // The title shows the subtype name on mobile and the type name on Wi-Fi; any other
                // case stays "unknown".
                type = netInfo.subtypeName
            } else if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                estimatedSeconds = length / 300000 // 2,4 mbit
                type = netInfo.typeName
            }
        }
        val uploadTime = DateUtils.formatElapsedTime(estimatedSeconds)
        val message = (context.getString(R.string.upload_size, Formatter.formatShortFileSize(context, length)) +
                context.getString(R.string.estimated_time, uploadTime))

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.upload_with_networktype, type))
        builder.setMessage(message.trim())
        // The byte length is passed on to ConfirmSaveListener.
        builder.setPositiveButton(R.string.upload, ConfirmSaveListener(this, length))
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * An image takes precedence over a video. With no media, only the tap listener with code 0 is
     * set. The height and long-press listener are left untouched, so they can remain from an
     * earlier entry that had media.
     */
    internal fun refreshImageSection() {
        if (waypoint.imagePath.isNullOrEmpty() && waypoint.videoPath.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.imageView_waypoint_image).setOnClickListener(WaypointDetailsClickListener(0, this))
            return
        }

        // Converts 256 dp to pixels; at a density of 3 this gives 768.
        val imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256f, resources.displayMetrics).toInt()
        findViewById<ImageView>(R.id.imageView_waypoint_image).layoutParams.height = imageHeight

        findViewById<ImageView>(R.id.imageView_waypoint_image).setOnLongClickListener(LongClickListener(this))

        if (!waypoint.imagePath.isNullOrEmpty()) {
            // When the image file is missing, nothing is loaded and a dialog offers to delete the
            // reference through DeleteImageClickListener.
            if (File(waypoint.imagePath).exists()) {
                Glide.with(context)
                        .load(waypoint.imagePath)
                        .into(findViewById<ImageView>(R.id.imageView_waypoint_image))

                findViewById<ImageView>(R.id.imageView_play_video).visibility = View.INVISIBLE
                findViewById<Button>(R.id.button_upload_video).visibility = View.INVISIBLE

                findViewById<ImageView>(R.id.imageView_waypoint_image).setOnClickListener(WaypointDetailsClickListener(1, this))
            } else {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.image_doesnt_exist)
                builder.setMessage(R.string.remove_reference_info)
                builder.setPositiveButton(android.R.string.ok, DeleteImageClickListener(this))
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        } else if (!waypoint.videoPath.isNullOrEmpty()) {
            if (File(waypoint.videoPath).exists()) {
                findViewById<ImageView>(R.id.imageView_waypoint_image).setImageBitmap(
                        ThumbnailUtils.createVideoThumbnail(waypoint.videoPath, MediaStore.Video.Thumbnails.MINI_KIND))

                // The play overlay and the upload button are visible only for a video.
                findViewById<ImageView>(R.id.imageView_play_video).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_upload_video).visibility = View.VISIBLE

                findViewById<ImageView>(R.id.imageView_waypoint_image).setOnClickListener(WaypointDetailsClickListener(2, this))
            } else {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.video_doesnt_exist)
                builder.setMessage(R.string.remove_reference_info)
                builder.setPositiveButton(android.R.string.ok, DeleteVideoClickListener(this))
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        }
    }

    /**
     * The chosen item is handled by ChoiceClickListener.
     */
    internal fun showImageDialog() {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.torrarex_add_replace_image)
        val listener = ChoiceClickListener(this)
        builder.setItems(R.array.image_video_selection, listener)
        builder.setNeutralButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * The positive button goes to CancelClickListener and the negative button goes to
     * ClearMediaClickListener.
     */
    internal fun showEditMediaDialog() {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.edit_image_video)
        builder.setPositiveButton(R.string.torrarex_replace_image, CancelClickListener(this))
        builder.setNegativeButton(R.string.remove, ClearMediaClickListener(this))
        builder.setNeutralButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * Each call adds one more WaypointChangeListener, which is why setWaypointDetails removes the
     * old listeners first.
     */
    private fun attachWaypoint(newWaypoint: LogEntry) {
        waypoint = newWaypoint
        waypoint.addChangeListener(WaypointChangeListener(this))
        Logger.logDebug(waypoint.uuid)
    }

    /**
     * Writes the bitmap to photoFile as a JPEG at quality 90 and has the media scanner index it.
     * It then deletes the previous image and video files, stores the new path, clears the entry
     * flag and redraws. The new file is written before the old ones are deleted. An IOException
     * from opening the stream reaches the caller.
     */
    fun saveResizedImage(photoFile: File, bitmap: Bitmap) {
        val out = FileOutputStream(photoFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.close()

        MediaScannerConnection.scanFile(context, arrayOf(photoFile.path),
                arrayOf("image/jpeg"), null)

        waypoint.imagePath?.let { File(it).delete() }
        waypoint.videoPath?.let { File(it).delete() }
        realmManager.updateImagePath(waypoint, photoFile.path)
        realmManager.clearEntryFlag(waypoint)
        refreshImageSection()
    }

    /**
     * Passes the image path and label to the slideshow. The fade transition applies only when the
     * context is an Activity.
     */
    internal fun openSlideshow() {
        val intent = ScreenSlidePagerActivity.createSingleIntent(context, waypoint.imagePath, waypoint.label)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The result of delete is ignored.
     */
    fun deleteFile(path: String) {
        File(path).delete()
    }

    /**
     * Copies the video into a new .mp4 file named from the cruise name and entry time, then
     * follows the same replace, store and refresh steps as saveResizedImage. A null stream or a
     * null file leaves everything unchanged.
     */
    private fun importVideo(uri: Uri) {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        if (null != inputStream) {
            val videoFile = AppUtils.createImageFile(context.getString(R.string.app_name),
                    "${cruise.name}_${waypoint.date.time}_", ".mp4")

            if (null != videoFile) {
                AppUtils.copyToFile(inputStream, videoFile)
                waypoint.imagePath?.let { File(it).delete() }
                waypoint.videoPath?.let { File(it).delete() }
                realmManager.updateVideoPath(waypoint, videoFile.path)
                realmManager.clearEntryFlag(waypoint)
                refreshImageSection()
            }
        }
    }

    /**
     * Routes results by request code 10, 11 or 12. Any other code is ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Decodes the capture at tempUri within maxImageSize, then deletes and recreates the
            // file at the same path and writes the resized JPEG into it. If delete or create
            // fails, nothing is saved. A null bitmap returns early and leaves the capture in
            // place.
            10 -> if (resultCode == Activity.RESULT_OK) {
                val bitmap = AppUtils.decodeOrientedBitmap(context, tempUri, maxImageSize, true)
                if (bitmap != null) {
                    val photoFile = File(tempUri?.path)
                    if (photoFile.delete()) {
                        try {
                            if (photoFile.createNewFile()) {
                                saveResizedImage(photoFile, bitmap)
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    return
                }
            } else {
                // Any result other than RESULT_OK removes the file at tempUri.
                if (tempUri?.path != null) deleteFile(tempUri!!.path!!)
            }
            // The video URI in the returned intent is imported. A null intent or null data is
            // ignored.
            11 -> if (resultCode == Activity.RESULT_OK && null != intent) {
                val videoUri = intent.data
                if (null != videoUri) {
                    importVideo(videoUri)
                }
            }
            // Sorted by the MIME type the content resolver reports. A type containing "image" is
            // decoded and saved to a new .jpg, and one containing "video" is imported. Other or
            // null types are ignored.
            12 -> if (resultCode == Activity.RESULT_OK && null != intent) {
                intent.data?.let { data ->
                    val contentType = context.contentResolver.getType(data)
                    contentType?.let {
                        if (contentType.contains("image")) {
                            val bitmap = AppUtils.decodeOrientedBitmap(context, data, maxImageSize, false)
                            if (bitmap != null) {
                                var photoFile: File? = null
                                try {
                                    photoFile = AppUtils.createImageFile(context.getString(R.string.app_name),
                                            "${cruise.name}_${waypoint.date.time}_", ".jpg")
                                } catch (ex: IOException) {
                                    ex.printStackTrace()
                                }

                                if (photoFile != null) {
                                    saveResizedImage(photoFile, bitmap)
                                }
                            }
                        } else if (contentType.contains("video")) {
                            importVideo(data)
                        }
                    }
                }
            }
        }
    }

    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun setCruiseEntity(cruise: Voyage) {
        this.cruise = cruise
    }

    /**
     * Static entry points that let code outside the class, including Java callers, reach the
     * private repository and listener and the internal methods, with the layout passed in.
     */
    companion object {
        @JvmStatic
        fun getRealmManager(layout: WaypointDetailsLayout): PoiRepository = layout.realmManager

        @JvmStatic
        fun getMediaSelectionListener(layout: WaypointDetailsLayout): MediaSelectionListener? = layout.mediaSelectionListener

        @JvmStatic
        fun deleteFileOf(layout: WaypointDetailsLayout, path: String?) {
            // A null path is ignored.
            if (path != null) layout.deleteFile(path)
        }

        @JvmStatic
        fun showImageDialogFor(layout: WaypointDetailsLayout) = layout.showImageDialog()

        @JvmStatic
        fun showEditMediaDialogFor(layout: WaypointDetailsLayout) = layout.showEditMediaDialog()

        @JvmStatic
        fun showUploadDialogFor(layout: WaypointDetailsLayout) = layout.showUploadDialog()

        @JvmStatic
        fun shareWaypointFor(layout: WaypointDetailsLayout) = layout.shareWaypoint()

        @JvmStatic
        fun openSlideshow(layout: WaypointDetailsLayout) = layout.openSlideshow()

        @JvmStatic
        fun playVideoFor(layout: WaypointDetailsLayout) = layout.playVideo()
    }
}
