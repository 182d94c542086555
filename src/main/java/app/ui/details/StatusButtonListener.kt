/*
 * Opens a dialog of statuses with an icon on each row and stores the tapped one on the waypoint
 * through ChangeDialogListener.
 */
package app.ui.details

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.logbook.model.LogEntry
import app.ui.misc.ImageArrayAdapter
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Lets the user pick the waypoint's status, with the icons of the status list.
 */
class StatusButtonListener(private val layout: WaypointDetailsLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = layout.context
        // The four icons are matched to the rows of status_array by position, so both must keep
        // the same order.
        val adapter = ImageArrayAdapter(context, context.resources.getStringArray(R.array.status_array),
                intArrayOf(R.drawable.ic_directions_walk_black_24dp, R.drawable.status_sailing, R.drawable.status_motor, R.drawable.anchor))
        // The row index is the status code, so tapping row 1 stores byCode[1]; the dialog has no
        // cancel button.
        AlertDialog.Builder(context)
                .setTitle(R.string.change_status)
                .setAdapter(adapter, ChangeDialogListener(layout) { waypoint, which -> waypoint.status = LogEntry.StatusType.byCode[which] })
                .show()
    }
}
