/*
 * Advances the gallery pager by one page and posts itself on the gallery's handler again 3000 ms
 * later.
 */
package app.torrarex.map

import kotlinx.android.synthetic.main.fragment_torrarex_gallery.view.*

class SlideshowRunnable(private val gallery: GalleryFragment) : Runnable {

    override fun run() {
        val newIndex: Int
        // Wraps from the last page to the first: with 4 pages, index 3 goes to 0.
        if (gallery.requireView().viewPager_gallery.currentItem == (gallery.waypointsWithImageOrVideo.size - 1)) {
            newIndex = 0
        } else {
            newIndex = gallery.requireView().viewPager_gallery.currentItem + 1
        }
        gallery.requireView().viewPager_gallery.setCurrentItem(newIndex)
        gallery.handler.postDelayed(this, 3000)
    }
}
