/*
 * Makes the media player loop its playback once it is prepared.
 */
package app.torrarex.map

import android.media.MediaPlayer

object LoopingPlayerListener : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer!!.isLooping = true
    }
}
