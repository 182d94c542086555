/*
 * Opens a dialog of maneuvers and stores the chosen one on the waypoint through
 * ChangeDialogListener.
 */
package app.ui.details

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.logbook.model.LogEntry
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Lets the user pick the maneuver sailed at the waypoint.
 */
class ManeuverButtonListener(private val layout: WaypointDetailsLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The row index is looked up in byCode, so maneuver_array must list maneuvers in code
        // order; tapping row 3 stores byCode[3].
        AlertDialog.Builder(layout.context)
                .setTitle(R.string.select_change_maneuver)
                .setItems(R.array.maneuver_array, ChangeDialogListener(layout) { waypoint, which ->
                    waypoint.maneuver = LogEntry.EventType.byCode[which]
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
