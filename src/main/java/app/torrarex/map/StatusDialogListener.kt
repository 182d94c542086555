package app.torrarex.map

import android.content.DialogInterface
import app.logbook.model.LogEntry

/**
 * The status dialog listener is called when the user selects a status type.
 *
 * @param parent calls the event handler in the listener object's owner
 */
class StatusDialogListener(private val parent: AddWaypointClickListener) :
        DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        // which is the tapped row index, so byCode must follow the order of the status array and
        // icons.
        val status = LogEntry.StatusType.byCode[which]
        parent.owner.onWaypointStatusChanged(status)
    }
}
