/*
 * Forwards the index of the tapped dialog item to the layout's media selection listener, and does
 * nothing when that listener is null.
 */
package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.WaypointDetailsLayout

class ChoiceClickListener(private val layout: WaypointDetailsLayout) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        WaypointDetailsLayout.getMediaSelectionListener(layout)?.onMediaTypeSelected(which)
    }
}
