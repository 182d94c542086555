package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Clears the `videoPath` of the waypoint and saves it.
 */
internal class DeleteVideoClickListener(private val layout: WaypointDetailsLayout) :
    DialogInterface.OnClickListener {
    /**
     * Only the stored path is cleared before saving. The file itself is left in place.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // clear possible video path
        WaypointDetailsLayout.getRealmManager(layout).updateVideoPath(layout.waypoint,
            null)
        WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(
            layout.waypoint)
    }
}
