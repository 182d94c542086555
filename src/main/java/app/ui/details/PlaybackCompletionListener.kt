package app.ui.details

import android.media.MediaPlayer
import android.widget.ImageButton
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * At the end of the audio note the play button shows play again and stop is off.
 */
class PlaybackCompletionListener(private val layout: WaypointDetailsLayout) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        layout.findViewById<ImageButton>(R.id.button_play_pause).setImageResource(R.drawable.ic_play_arrow_black_24dp)
        layout.findViewById<ImageButton>(R.id.button_stop).isEnabled = false
        layout.findViewById<ImageButton>(R.id.button_stop).alpha = 0.5f
    }
}
