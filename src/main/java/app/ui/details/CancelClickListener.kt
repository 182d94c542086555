/*
 * Dialog button handler that reopens the image dialog for the bound waypoint layout through the
 * layout's static helper.
 */
package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.WaypointDetailsLayout

internal class CancelClickListener(private val layout: WaypointDetailsLayout) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        WaypointDetailsLayout.showImageDialogFor(
                layout)
    }
}
