package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Starts the upload of the waypoint's video once the user confirmed it.
 */
class ConfirmSaveListener(private val layout: WaypointDetailsLayout, private val length: Long) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        WaypointDetailsLayout.UploadVideoTask(layout.context, layout.cruise.uuid, layout.waypoint.uuid, length).execute()
    }
}
