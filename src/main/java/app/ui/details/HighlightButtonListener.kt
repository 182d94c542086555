/*
 * Opens a dialog listing highlight kinds and stores the chosen one on the waypoint through
 * ChangeDialogListener.
 */
package app.ui.details

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.logbook.model.LogEntry
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Lets the user mark the waypoint as a highlight of a kind; the last row is Others.
 */
class HighlightButtonListener(private val layout: WaypointDetailsLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = layout.context.resources.getStringArray(R.array.highlight_array)
        // The last row maps to Others whatever its position, and every other row goes through
        // fromCode; with 6 rows, row 5 is Others and row 2 is fromCode(2).
        AlertDialog.Builder(layout.context)
                .setTitle(R.string.mark_as_highlight)
                .setItems(items, ChangeDialogListener(layout) { waypoint, which ->
                    waypoint.highlight = if (which == items.size - 1) LogEntry.PlaceType.Others else LogEntry.PlaceType.fromCode(which)
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
