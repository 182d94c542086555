/*
 * Drives a chain of video uploads over `waypoints`, one at a time. Each uploadNext call first
 * records the finished upload in a Realm transaction and then updates the progress bar. It then
 * starts the next VideoUploadTask with this object as its listener, or reports success after the
 * last entry. The counters sit in Ref boxes, so changes made here are seen by anything holding the
 * same box.
 */
package app.torrarex.map

import android.view.View
import android.widget.ProgressBar
import app.logbook.model.LogEntry
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R
import io.realm.Realm
import java.util.Date
import kotlin.jvm.internal.Ref

class WaypointUploader(val host: UploadFragment, val queue: ArrayList<Any>, val progressState: Ref.BooleanRef, val waypoints: List<LogEntry>, val startIndex: Ref.IntRef, val extras: HashMap<Any,Any>, val startDate: Ref.ObjectRef<Date?>, val baseTime: Long, val waypointIndex: Ref.IntRef, val offset: Long) : UploadFragment.UploadListener {
    // MarkUploadedTransaction reads the queue and its index under these names.
    val waypointsWithNotUploadedVideo get() = waypoints
    val videoIndex get() = waypointIndex

    override fun uploadNext() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(MarkUploadedTransaction(this))

        realm.close()
        // The integer division happens first. With 3 waypoints and startIndex 1, the first step
        // gives (1+0+1)*(100/4)=50. With startIndex 0 each step is worth 33, so the last one
        // reaches 99 rather than 100.
        host.requireView().findViewById<ProgressBar>(R.id.progressBar_upload).progress = (startIndex.element + waypointIndex.element + 1) * (100 / (waypoints.size + startIndex.element))
        // The index moves forward before the next task starts, so the transaction in the following
        // callback reads the entry that was just uploaded.
        if (waypointIndex.element < waypoints.size - 1) {
            waypointIndex.element++
            val waypoint = waypoints[waypointIndex.element]
            // The remote path is "/" plus the uuid of the first voyage, then "/" plus the waypoint
            // uuid.
            UploadFragment.VideoUploadTask("/${waypoint.voyage.first()?.uuid}/${waypoint.uuid}",this).execute(waypoint.videoPath)
        } else {
            // Only after the last index does the host get startDate and the sum baseTime + offset.
            host.showUploadSuccess(startDate.element, baseTime + offset)
        }
    }

    override fun showError(message: String) {
        // No further task is started here, so an error ends the chain with the progress reset to
        // 0.
        host.requireView().findViewById<ProgressBar>(R.id.progressBar_upload).progress = 0
        host.requireView().findViewById<ProgressBar>(R.id.progressBar_uploading).visibility = View.INVISIBLE

        val message = if (message == "NO_INTERNET") host.getString(R.string.error_no_internet) else message
        AlertDialog.Builder(host.requireActivity())
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()

    }
}
