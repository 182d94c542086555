/*
 * Handles a dialog click that begins uploading. It records the start time and sets the shared
 * flag, then shows the progress bar and runs UploadPageTask on the first file.
 */
package app.torrarex.map

import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import de.lordenor.masteryachting.R
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class UploadConfirmListener(private val uploadFragment: UploadFragment, private val startDate: Ref.ObjectRef<Date>, private val flag: Ref.BooleanRef, private val uploadParams: HashMap<Any, Any>, private val queue: WaypointUploader, private val files: ArrayList<Any>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // startDate and flag are shared Ref holders, so whoever created them sees these new
        // values.
        startDate.element = Date()
        flag.element = true
        uploadFragment.requireView().findViewById<ProgressBar>(R.id.progressBar_uploading).visibility = View.VISIBLE
        UploadFragment.UploadPageTask(uploadParams, queue).execute(files[0])
    }
}
