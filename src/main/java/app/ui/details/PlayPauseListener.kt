/*
 * Toggles audio playback for the play/pause button. While the player is playing, a click pauses it
 * and shows the play icon. Otherwise playback starts through AudioNotePlayer, the pause icon
 * appears, the stop button is enabled, and the seek bar is set to the track's duration and current
 * position. The shared ProgressUpdater is then restarted on the handler, and a toast warns when
 * the music stream volume is zero.
 */
package app.ui.details

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import app.ViewIds
import app.torrarex.map.AudioNotePlayer
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

class PlayPauseListener(private val layout: WaypointDetailsLayout, private val mediaPlayerHelper: AudioNotePlayer,
                        private val handler: Handler,
                        private val progressTask: ProgressUpdater): View.OnClickListener {
    
    override fun onClick(v: View?) {
        if (mediaPlayerHelper.mediaPlayer.isPlaying) {
            // pause the playing sound
            mediaPlayerHelper.mediaPlayer.pause()
            (layout.findCachedViewById(ViewIds.button_play_pause) as ImageButton)
                    .setImageResource(R.drawable.ic_play_arrow_black_24dp)
        }
        else {
            // sound was played to the end or was paused in between
            mediaPlayerHelper.play()
    
            (layout.findCachedViewById(ViewIds.button_play_pause) as ImageButton)
                    .setImageResource(R.drawable.ic_pause_black_24dp)
    
            // enable STOP button
            (layout.findCachedViewById(ViewIds.button_stop) as ImageButton).apply {
                isEnabled = true
                alpha = 1F
            }
    
            // config SEEK_BAR
            (layout.findCachedViewById(ViewIds.seekBar_audio) as SeekBar).run {
                // Duration and position are in milliseconds, the same units ProgressUpdater writes
                // into this seek bar.
                max = mediaPlayerHelper.mediaPlayer.duration
                progress = mediaPlayerHelper.mediaPlayer.currentPosition
            }
    
            // remove older progress task and run new one
            handler.removeCallbacks(progressTask)
            // Removing any queued copy first keeps a single update loop running, and the 100 ms
            // delay matches the interval at which ProgressUpdater reposts itself.
            handler.postDelayed(progressTask, 100)
    
            // check audio level
            val audioManager = layout.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val audioLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (audioLevel == 0) {
                Toast.makeText(layout.context, R.string.please_increase_volume, Toast.LENGTH_LONG).show()
            }
        }
    }
    
}
