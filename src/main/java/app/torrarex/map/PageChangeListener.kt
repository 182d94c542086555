/*
 * Keeps the gallery's seek bar and video playback in step with the pager. Selecting a page moves
 * the seek bar. The scroll state decides whether the video on the current page plays.
 */
package app.torrarex.map

import android.widget.VideoView
import androidx.viewpager.widget.ViewPager
import de.lordenor.masteryachting.R
import kotlinx.android.synthetic.main.fragment_torrarex_gallery.view.*

class PageChangeListener(private val gallery: GalleryFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        gallery.requireView().seekBar.setProgress(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Finds the waypoint on the current page; a page without a video needs no playback
        // control.
        val id = gallery.requireView().viewPager_gallery.currentItem
        val currentWaypoint = gallery.waypointsWithImageOrVideo[id] ?: return

        if (null == currentWaypoint.videoPath) {
            return
        }

        // Gets the fragment the adapter already holds for the current page so that its own
        // VideoView is controlled.
        val fragment = gallery.requireView().viewPager_gallery.adapter?.instantiateItem(gallery.requireView().viewPager_gallery, gallery.requireView().viewPager_gallery.currentItem) as WaypointDetailFragment

        // State 0 is ViewPager's idle state, so the video plays once the pager settles and pauses
        // while it is dragged or settling.
        if (0 == state) {
            fragment.requireView().findViewById<VideoView>(R.id.videoView).start()
        } else {
            fragment.requireView().findViewById<VideoView>(R.id.videoView).pause()
        }
    }

}
