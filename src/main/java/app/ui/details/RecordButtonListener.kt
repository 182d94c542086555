/*
 * Toggles recording of a waypoint's audio note with one button. The AudioNotePlayer holds the
 * recorder and the recording flag between clicks, and the shared Handler runs ElapsedTimeTask
 * while recording. Stopping saves the file path on the waypoint and enables the playback controls.
 */
package app.ui.details

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.torrarex.map.AudioNotePlayer
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout
import java.io.File
import java.io.IOException

/**
 * Starts recording the audio note into file, or stops it and stores the file on the waypoint.
 * Without the microphone permission the layout's owner is asked to request it.
 */
class RecordButtonListener(private val layout: WaypointDetailsLayout, private val mediaPlayerHelper: AudioNotePlayer,
                           private val handler: Handler, private val elapsedTimeTask: ElapsedTimeTask,
                           private val file: File) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click while recording stops it; the timer task is removed first so the count stops
        // with the recording.
        if (mediaPlayerHelper.recording) {
            handler.removeCallbacks(elapsedTimeTask)
            mediaPlayerHelper.stopRecording()
            // The path is stored, and the entry flag cleared, through the layout's realm manager.
            WaypointDetailsLayout.getRealmManager(layout).updateAudioPath(layout.waypoint, file.path)
            WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(layout.waypoint)
            layout.findViewById<ImageButton>(R.id.button_record).setImageResource(R.drawable.ic_mic_black_24dp)
            // Now that a file exists, play and delete become usable at full opacity, and so does
            // the seek bar.
            for (id in intArrayOf(R.id.button_play_pause, R.id.button_delete)) {
                layout.findViewById<View>(id).isEnabled = true
                layout.findViewById<View>(id).alpha = 1f
            }
            layout.findViewById<SeekBar>(R.id.seekBar_audio).isEnabled = true
            return
        }
        // Without the microphone permission nothing is recorded; the media selection listener, if
        // there is one, is notified instead.
        if (ContextCompat.checkSelfPermission(layout.context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            WaypointDetailsLayout.getMediaSelectionListener(layout)?.onMediaSelectionCleared()
            return
        }
        val recorder = MediaRecorder()
        // MediaRecorder needs its source, format, encoder and output file set in this order before
        // prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(file.path)
        try {
            recorder.prepare()
            recorder.start()
        } catch (e: IOException) {
            e.printStackTrace()
            recorder.release()
            return
        }
        // The recorder and flag are kept on the player so the next click finds and stops them; the
        // elapsed count restarts at 0, with the first tick after 1000 ms.
        mediaPlayerHelper.recorder = recorder
        mediaPlayerHelper.recording = true
        mediaPlayerHelper.elapsedMillis = 0
        layout.findViewById<ImageButton>(R.id.button_record).setImageResource(R.drawable.ic_stop_black_24dp)
        handler.postDelayed(elapsedTimeTask, 1000)
    }
}
