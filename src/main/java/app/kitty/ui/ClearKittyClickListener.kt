/*
 * Dialog button handler that runs its ClearKittyAction whichever button was pressed.
 */
package app.kitty.ui

import android.content.DialogInterface

class ClearKittyClickListener(private val action: ClearKittyAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.deleteKitty()
    }
}
