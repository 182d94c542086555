package app.ui.details

import android.content.DialogInterface
import app.logbook.model.LogEntry
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Stores the choice of a status, highlight or maneuver dialog on the shown waypoint; the row
 * index is the choice's code.
 */
class ChangeDialogListener(private val layout: WaypointDetailsLayout, private val change: (LogEntry, Int) -> Unit) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val waypoint = layout.waypoint
        // Typed texts are stored first, as the refresh below shows the stored ones.
        layout.saveEditedTexts()
        WaypointDetailsLayout.getRealmManager(layout).realm.beginTransaction()
        change(waypoint, which)
        WaypointDetailsLayout.getRealmManager(layout).realm.commitTransaction()
        WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(waypoint)
        layout.setWaypointDetails(waypoint)
    }
}
