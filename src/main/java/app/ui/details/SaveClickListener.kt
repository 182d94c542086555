/*
 * Dialog button handler that clears the waypoint's stored audio path and its entry flag through
 * the realm manager; it deletes no file itself.
 */
package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.WaypointDetailsLayout

internal class SaveClickListener(private val layout: WaypointDetailsLayout) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // clear the audio path and save the waypoint
        WaypointDetailsLayout.getRealmManager(layout).updateAudioPath(
                layout.waypoint, null)
        WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(
                layout.waypoint)
    }
}
