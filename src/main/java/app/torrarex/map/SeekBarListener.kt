/*
 * Moves the gallery pager to the page the user drags the seek bar to.
 */
package app.torrarex.map

import android.widget.SeekBar
import kotlinx.android.synthetic.main.fragment_torrarex_gallery.view.*

class SeekBarListener(private val gallery: GalleryFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ignores progress set from code, such as in onPageSelected, so the pager and the seek bar
        // do not keep updating each other.
        if (!fromUser) {
            return
        }

        gallery.requireView().viewPager_gallery.setCurrentItem(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
