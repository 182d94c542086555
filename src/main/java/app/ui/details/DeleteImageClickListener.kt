package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Clears the `imagePath` of the waypoint and saves it.
 */
internal class DeleteImageClickListener(private val layout: WaypointDetailsLayout) :
    DialogInterface.OnClickListener {
    /**
     * Only the stored path is cleared before saving. The file itself is left in place.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // clear possible image path
        WaypointDetailsLayout.getRealmManager(layout).updateImagePath(layout.waypoint,
            null)
        WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(
            layout.waypoint)
    }
}
