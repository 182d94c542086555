/*
 * Runnable that, while the audio player is playing, copies the track's duration and position into
 * the seek bar and the time label, then reposts itself every 100 ms. Once playback has paused or
 * ended, a run does nothing and the loop stops, so PlayPauseListener must post it again when
 * playback resumes.
 */
package app.ui.details

import android.os.Handler
import android.widget.SeekBar
import android.widget.TextView
import app.ViewIds
import app.torrarex.map.AudioNotePlayer
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout
import java.text.SimpleDateFormat
import java.util.Date

class ProgressUpdater(private val layout: WaypointDetailsLayout, private val mediaPlayerHelper: AudioNotePlayer,
                      private val format: SimpleDateFormat, private val handler: Handler) : Runnable {
    
    override fun run() {
        if (mediaPlayerHelper.mediaPlayer.isPlaying) {
            // check if we are still playing
            val total = mediaPlayerHelper.mediaPlayer.duration
            val current = mediaPlayerHelper.mediaPlayer.currentPosition
            (layout.findCachedViewById(ViewIds.seekBar_audio) as SeekBar).apply {
                max = total
                progress = current
            }
            
            // The millisecond counts are wrapped as Dates measured from the epoch so the shared
            // SimpleDateFormat can render them.
            val totalDate = Date(total.toLong())
            val currentDate = Date(current.toLong())
            
            (layout.findCachedViewById(ViewIds.textView_audio_time) as TextView).text =
                    layout.context.getString(R.string.duration_from_duration, format.format(currentDate),
                            format.format(totalDate))
    
            // keep on running ...
            handler.postDelayed(this@ProgressUpdater, 100)
        }
    }
}
