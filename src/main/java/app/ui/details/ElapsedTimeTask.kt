/*
 * Runnable that adds a fixed 1000 to the audio player's elapsed counter on each run, not the real
 * time since the last run. It shows the count as a Date in the given format inside the
 * zero_from_duration string, then reposts itself after one second on the same handler, so it ticks
 * until removed from that handler.
 */
package app.ui.details

import android.os.Handler
import android.widget.TextView
import app.ViewIds
import app.torrarex.map.AudioNotePlayer
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout
import java.text.SimpleDateFormat
import java.util.Date

class ElapsedTimeTask(private val layout: WaypointDetailsLayout,
                      private val mediaHelper: AudioNotePlayer,
                      private val format: SimpleDateFormat,
                      private val handler: Handler): Runnable {
    
    override fun run() {
        
        mediaHelper.elapsedMillis += 1000
        
        val elapsedMsInt = mediaHelper.elapsedMillis
        val elapsedMsLong = elapsedMsInt.toLong()
        val date = Date(elapsedMsLong)
        
        (layout.findCachedViewById(ViewIds.textView_audio_time) as TextView).text = String.format(layout.context.getString(R.string.zero_from_duration), format.format(date))
        
        handler.postDelayed(this@ElapsedTimeTask, 1000)
    }
    
}
