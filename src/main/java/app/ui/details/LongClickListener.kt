/*
 * Long-click handler that opens the edit-media dialog and returns true, so the long click counts
 * as consumed.
 */
package app.ui.details

import android.view.View
import de.lordenor.masteryachting.views.WaypointDetailsLayout

class LongClickListener(private val layout: WaypointDetailsLayout) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        WaypointDetailsLayout.showEditMediaDialogFor(layout)
        return true
    }
}
