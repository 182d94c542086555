/*
 * Links the audio seek bar to playback: dragging seeks the player, and the periodic progress
 * updater is taken off the Handler while the bar is held and posted again on release.
 */
package app.ui.details

import android.os.Handler
import android.widget.SeekBar
import app.torrarex.map.AudioNotePlayer

/**
 * Dragging the bar moves the playback; the progress updates pause while the finger is down.
 */
class SeekBarChangeListener(private val mediaPlayerHelper: AudioNotePlayer, private val handler: Handler,
                            private val progressUpdater: ProgressUpdater) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only changes made by the user seek, so progress set by the updater does not seek the
        // player to its own position.
        if (fromUser) mediaPlayerHelper.mediaPlayer.seekTo(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        handler.removeCallbacks(progressUpdater)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Updates resume 100 ms after the finger is lifted.
        handler.postDelayed(progressUpdater, 100)
    }
}
