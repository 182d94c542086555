/*
 * Dialog button listener that cancels the host fragment's upload, whichever button was clicked.
 */
package app.torrarex.map

import android.content.DialogInterface

class UploadCancelListener(val host: UploadFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        host.cancelUpload()
    }
}
