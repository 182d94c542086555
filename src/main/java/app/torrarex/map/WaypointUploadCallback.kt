/*
 * Reports how an upload session ended to the host UploadFragment. Both outcomes stop the
 * indeterminate animation on the upload progress bar. On success the share token and file URI go
 * to the host for sharing, and on failure an error dialog is shown.
 */
package app.torrarex.map

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R

class WaypointUploadCallback(val host: UploadFragment) : UploadFragment.UploadSession.CountryListener {
    override fun onUploadSuccess(cruiseShareToken: String?, fileUri: String?) {
        host.requireView().findViewById<ProgressBar>(R.id.progressBar_upload).isIndeterminate = false
        // With a null token the bar is stopped but nothing is shared.
        if (cruiseShareToken == null) return
        host.shareCruise(cruiseShareToken,fileUri)
    }

    override fun onUploadFailed(error: String) {
        host.requireView().findViewById<ProgressBar>(R.id.progressBar_upload).isIndeterminate = false
        // Two known error texts are mapped to localized strings, and any other text is shown
        // exactly as received.
        AlertDialog.Builder(host.requireActivity())
                .setTitle(R.string.error)
                .setMessage(
                        when (error) {
                            "NO_INTERNET" -> host.getString(R.string.error_no_internet)
                            "Cruise not found" -> host.getString(R.string.cruise_not_processed)
                            else -> error
                        })
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }
}
