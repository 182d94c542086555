/*
 * Opens the waypoint's editor when the gallery item is clicked.
 */
package app.torrarex.map

import android.view.View

class GalleryItemClickListener(private val item: WaypointDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.openEditor()
    }
}
