/*
 * Starts the fragment's upload on any dialog button click, whichever button was pressed.
 */
package app.torrarex.map

import android.content.DialogInterface

class ConfirmDialogListener(private val uploadFragment: UploadFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        uploadFragment.startUpload()
    }
}
