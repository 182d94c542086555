/*
 * Dialog button handler that asks the fragment's activity for audio recording and external storage
 * write permissions together.
 */
package app.torrarex.map

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat

class AudioPermissionClickListener(private val owner: TorrarexMapFragment) :
        DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        // The grant result is reported under request code 8. activity!! throws if the fragment is
        // detached.
        ActivityCompat.requestPermissions(owner.activity!!,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                8)
    }
}
