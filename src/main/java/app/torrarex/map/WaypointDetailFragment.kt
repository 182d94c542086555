/*
 * Shows one logbook entry in a fragment: its image or video, date, label and description. On a
 * fresh start the caller must set `waypoint` before onCreate runs. After recreation, onCreate
 * reloads it by the uuid that onSaveInstanceState stored. onCreate registers a change listener
 * that holds this fragment, and onDestroy removes it. refreshViews fills the views from the entry,
 * and onViewCreated calls it and then wires up the video and footer listeners.
 */
package app.torrarex.map

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.PoiRepository
import app.logbook.model.LogEntry
import com.bumptech.glide.Glide
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.EditWaypointActivity
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import de.lordenor.masteryachting.views.ExpandableTextView
import java.text.SimpleDateFormat
import java.util.Locale

class WaypointDetailFragment : Fragment() {
    /**
     * Must be assigned before onCreate on a fresh start, because onCreate calls addChangeListener
     * on it and an unassigned lateinit throws.
     */
    lateinit var waypoint: LogEntry

    private lateinit var dateFormat: SimpleDateFormat

    companion object {
        /**
         * The argument Bundle stays empty, so the waypoint is not carried in arguments and the
         * caller has to set it.
         */
        fun newInstance(): WaypointDetailFragment {
            val args = Bundle()

            val fragment = WaypointDetailFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pattern comes from a string resource, so the date shown in refreshViews follows the
        // app's resources and the device locale.
        dateFormat = SimpleDateFormat(getString(R.string.waypoint_dateformat),Locale.getDefault())
        if (savedInstanceState!=null) {
            // This only runs after recreation, when the uuid written by onSaveInstanceState is
            // used to look the entry up again.
            val realmManager = PoiRepository()
            waypoint = realmManager.findPoiByUuid(savedInstanceState.getString("uuid"))
            realmManager.realm.close()
        }
        waypoint.addChangeListener(WaypointUpdateListener(this))
    }

    override fun onDestroy() {
        // The listener holds this fragment, and the waypoint outlives it.
        waypoint.removeAllChangeListeners()
        super.onDestroy()
    }

    /**
     * This writes the key that onCreate reads back when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("uuid", waypoint.uuid)
    }

    fun openEditor() {
        val intent = Intent(activity, EditWaypointActivity::class.java)
        intent.putExtra("id", (activity as TorrarexDetailsActivity).cruise.id)
        // The host activity must be a TorrarexDetailsActivity, or the cast throws. indexOf gives -1
        // if the waypoint is not in the cruise entries.
        intent.putExtra("waypointPosition", (activity as TorrarexDetailsActivity).cruise.entries.indexOf(waypoint))

        startActivity(intent)
    }

    fun refreshViews() {

        // An image wins over a video. If neither path is set, the visibility of both views is left
        // as the layout defines it.
        if (waypoint.imagePath != null) {
            requireView().findViewById<VideoView>(R.id.videoView).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
            Glide.with(this).load(waypoint.imagePath).into(requireView().findViewById<ImageView>(R.id.imageView))
        } else if (waypoint.videoPath != null) {
            requireView().findViewById<ImageView>(R.id.imageView).visibility = View.GONE
            requireView().findViewById<VideoView>(R.id.videoView).let {
                it.visibility = View.VISIBLE
                it.setVideoPath(waypoint.videoPath)
            }

            // Playback restarts every time refreshViews runs for an entry that has a video.
            requireView().findViewById<VideoView>(R.id.videoView).start()
        }
        requireView().findViewById<TextView>(R.id.textView_date).text = dateFormat.format(waypoint.time)
        requireView().findViewById<TextView>(R.id.textView_title).text = waypoint.label
        requireView().findViewById<ExpandableTextView>(R.id.textView_description).text = waypoint.description

        // The edit button gets a fresh listener on every refresh.
        requireView().findViewById<ImageButton>(R.id.imageButton_edit_waypoint).setOnClickListener(GalleryItemClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_torrarex_gallery_item, container, false)
    }

    /**
     * refreshViews relies on requireView, which only works from this callback on, so it cannot
     * move into onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshViews()

        // LoopingPlayerListener is passed as one shared instance, unlike the footer listener,
        // which is built around this fragment.
        requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener(LoopingPlayerListener)
        requireView().findViewById<ConstraintLayout>(R.id.layout_footer).setOnClickListener(ExpandTextListener(this))

    }
}
