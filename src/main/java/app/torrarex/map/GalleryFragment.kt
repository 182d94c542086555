/*
 * Shows a cruise's waypoints that have an image or a video as swipeable WaypointDetailFragment
 * pages, with a seek bar kept in step and an optional slideshow. The Realm result set
 * waypointsWithImageOrVideo is shared by the adapter, the page and seek-bar listeners, the
 * slideshow runnable and the change listener. It is built in onViewCreated, so none of them may
 * run before that. A Realm change listener refreshes the pager when waypoints are added or
 * removed. The slideshow state is kept in slideshowRunning together with the callbacks posted on
 * handler.
 */
package app.torrarex.map

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.logbook.model.LogEntry
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import io.realm.RealmResults
import kotlinx.android.synthetic.main.fragment_torrarex_gallery.view.*

class GalleryFragment : Fragment() {

    // Live Realm query result; because it is lateinit, reading it before onViewCreated throws.
    lateinit var waypointsWithImageOrVideo: RealmResults<LogEntry>
    // Created in onCreate and attached to the pager in onViewCreated; WaypointsChangeListener
    // calls it to rebuild the pages.
    var galleryAdapter: GalleryAdapter? = null
    var slideshowRunning = false
    // Runs SlideshowRunnable on the looper of the thread that creates the fragment;
    // toggleSlideshow clears all its callbacks when stopping.
    val handler = Handler()

    companion object {

        fun newInstance(): GalleryFragment {
            val args = Bundle()
            val fragment = GalleryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // Detaches WaypointsChangeListener so that it stops touching this fragment's view once the
        // view is destroyed.
        waypointsWithImageOrVideo.removeAllChangeListeners()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A slideshow still marked as running on resume is stopped here, which also restores the
        // play icon, the full opacity and the floating action button.
        if (slideshowRunning) {
            toggleSlideshow()
        }
    }

    fun toggleSlideshow() {
        // Throws ClassCastException unless this fragment is a child of CruiseFragment.
        val cruiseFragment = parentFragment as CruiseFragment

        if (!slideshowRunning) {
            // With no pages there is nothing to advance to, so the slideshow does not start.
            if (0 == waypointsWithImageOrVideo.size) {
                return
            }

            slideshowRunning = true
            requireView().imageButton_diashow.setImageResource(R.drawable.ic_pause_black_24dp)
            cruiseFragment.requireView().findViewById<FloatingActionButton>(R.id.floating_action_button).hide()
            requireView().imageButton_diashow.alpha = 0.5f
            requireView().seekBar.alpha = 0.5f

            // The first advance comes after 3000 ms; SlideshowRunnable then posts itself again
            // every 3000 ms until it is stopped.
            handler.postDelayed(SlideshowRunnable(this), 3000)

        } else {
            slideshowRunning = false
            requireView().imageButton_diashow.setImageResource(R.drawable.ic_play_arrow_black_24dp)
            cruiseFragment.requireView().findViewById<FloatingActionButton>(R.id.floating_action_button).show()
            requireView().imageButton_diashow.alpha = 1.0f
            requireView().seekBar.alpha = 1.0f

            // A null token removes every pending callback and message, which ends the
            // self-reposting SlideshowRunnable.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_torrarex_gallery, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galleryAdapter = GalleryAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must be TorrarexDetailsActivity, or this cast throws.
        val cruise = (context as TorrarexDetailsActivity).cruise

        // Only the waypoints that have an image or a video
        waypointsWithImageOrVideo = cruise.waypoints.where().isNotNull("imagePath").or().isNotNull("videoPath").findAll()

        waypointsWithImageOrVideo.addChangeListener(WaypointsChangeListener(this))

        requireView().viewPager_gallery.adapter = galleryAdapter
        requireView().viewPager_gallery.addOnPageChangeListener(PageChangeListener(this))
        requireView().imageButton_diashow.setOnClickListener(SlideshowToggleListener(this))

        requireView().seekBar.progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        requireView().seekBar.thumb.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // Seek bar positions map one-to-one to pager pages: with 5 waypoints the range is 0 to 4.
        requireView().seekBar.max = waypointsWithImageOrVideo.size - 1
        requireView().seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    // Pauses the video of the current page while hidden and resumes it when shown again
    override fun onHiddenChanged(hidden: Boolean) {
        // Uses the current page index to find the waypoint on screen; only a page with a video
        // needs to be paused or started.
        var totalCount = requireView().viewPager_gallery.currentItem
        if (waypointsWithImageOrVideo.size > totalCount) {
            val entry = waypointsWithImageOrVideo[totalCount] ?: return

            if (null == entry.videoPath) {
                return
            }

            // instantiateItem hands back the page fragment already held for this position, so the
            // existing VideoView is the one controlled.
            val galleryFragment = (requireView().viewPager_gallery.adapter?.instantiateItem(requireView().viewPager_gallery, totalCount) as WaypointDetailFragment)
            // Does nothing while the page fragment has no view yet.
            if (null != galleryFragment.view) {
                if (hidden) {
                    galleryFragment.requireView().findViewById<VideoView>(R.id.videoView).pause()
                } else {
                    galleryFragment.requireView().findViewById<VideoView>(R.id.videoView).start()
                }
            }
        }
    }

    inner class GalleryAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getItemPosition(item: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so the pages match the
            // result set after inserts or deletions.
            return PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            return waypointsWithImageOrVideo.size
        }

        override fun getItem(position: Int): Fragment {
            val fragment = WaypointDetailFragment.newInstance()
            // Gives the page the waypoint at this position; the !! throws if Realm returns no
            // object there.
            fragment.waypoint = waypointsWithImageOrVideo[position]!!
            return fragment
        }
    }

}
