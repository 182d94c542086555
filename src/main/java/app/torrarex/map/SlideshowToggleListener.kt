/*
 * Starts or stops the gallery slideshow on each click of the bound button.
 */
package app.torrarex.map

import android.view.View

class SlideshowToggleListener(private val gallery: GalleryFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        gallery.toggleSlideshow()
    }
}
