/*
 * Dialog button handler that asks the fragment's activity for external storage write, coarse
 * location and fine location permissions in one request.
 */
package app.torrarex.map

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat

class StoragePermissionClickListener(private val owner: TorrarexMapFragment) :
        DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        // The grant result is reported under request code 2. activity!! throws if the fragment is
        // detached.
        ActivityCompat.requestPermissions(owner.activity!!,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION),
                2)
    }
}
