/*
 * Dialog button handler that asks the fragment's activity for external storage write permission
 * alone.
 */
package app.torrarex.map

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat

class WritePermissionClickListener(private val owner: TorrarexMapFragment) :
        DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        // Request code 4 keeps this result apart from codes 2 and 8, which the other permission
        // dialogs here use.
        ActivityCompat.requestPermissions(owner.activity!!,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                4)
    }
}
