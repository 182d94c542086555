/*
 * Starts the media action chosen in the waypoint details layout, after checking the permissions it
 * needs. Image capture (type 0) and video capture (type 1) need storage write plus fine and coarse
 * location. The media picker (type 2) needs storage write only. When any check fails, the fragment
 * is asked to request permissions instead of launching. Clearing the selection asks for audio
 * permission.
 */
package app.torrarex.map

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Acts on the user input.
 *
 * User tapped the video, picture or audio button.
 *
 * @param owner parent display fragment
 */
class WaypointActionListener(private val owner: TorrarexMapFragment) :
        WaypointDetailsLayout.MediaSelectionListener
{
    override fun onMediaTypeSelected(type: Int)
    {
        // Any type other than 0, 1 or 2 does nothing.
        when (type)
        {
            0 ->
            {
                // The else-if chain stops at the first missing permission. Any missing one leads
                // to the same combined request, so the order of the checks does not change the
                // outcome.
                var permissionsRequested = false

                // context!! throws if the fragment is detached when the selection arrives.
                if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED)
                    permissionsRequested = true
                else if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED)
                    permissionsRequested = true
                else if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED)
                    permissionsRequested = true

                if (permissionsRequested)
                    owner.requestStorageAndLocationPermission()
                else
                    owner.launchImageCapture()
           }

            // Same checks as type 0, but a full grant launches video capture.
            1 ->
            {
                var permissionsRequested = false

                if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED)
                    permissionsRequested = true
                else if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED)
                    permissionsRequested = true
                else if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED)
                    permissionsRequested = true

                if (permissionsRequested)
                    owner.requestStorageAndLocationPermission()
                else
                    owner.launchVideoCapture()
            }

            // Media picking checks only storage write, and a missing grant triggers the
            // storage-only request.
            2 ->
            {
                if (ContextCompat.checkSelfPermission(owner.context!!,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    owner.requestStoragePermission()
                else
                    owner.launchMediaPicker()
            }
        }
    }

    // No permission is checked here; clearing always goes to the fragment's audio permission
    // request.
    override fun onMediaSelectionCleared()
    {
        owner.requestAudioPermission()
    }
}
