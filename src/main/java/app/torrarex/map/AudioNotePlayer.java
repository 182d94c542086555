/*
 * Plays back an audio note from a file path and resets the player after a recording ends. Two
 * flags track the MediaPlayer's state. sourceSet guards setDataSource, which may run only once per
 * reset, and needsPrepare tells play() whether prepare() is still due. stopRecording() clears both
 * flags and loads the file again, so a newly written recording replaces whatever was loaded
 * before.
 */
package app.torrarex.map;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import app.ui.details.FileSelectedCallback;

import de.lordenor.masteryachting.views.WaypointDetailsLayout;

import java.io.IOException;

public class AudioNotePlayer {

    public static final String TAG = "Ha";

    public String audioPath;
    public AudioCallback callback;
    public MediaPlayer player;
    public MediaRecorder recorder;

    public boolean recording = false;
    public int elapsedSeconds = 0;
    /**
     * Set only after setDataSource and prepare both succeed, so a failed attempt leaves it false
     * and the next prepareDataSource() call retries.
     */
    public boolean sourceSet = false;
    public boolean needsPrepare = true;

    /** The Kotlin callers read the player and the elapsed time under these names. */
    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public int getElapsedMillis() {
        return elapsedSeconds;
    }

    public void setElapsedMillis(int elapsedMillis) {
        this.elapsedSeconds = elapsedMillis;
    }

    public AudioNotePlayer(String audioPath, AudioCallback callback) {
        this.audioPath = audioPath;
        this.callback = callback;
        // One player is created per instance and reused; stopRecording() resets it rather than
        // replacing it.
        this.player = new MediaPlayer();
    }

    public void prepareDataSource() {
        Log.d(TAG, "setDataSource(): didSetDataSource - " + sourceSet);
        if (!sourceSet) {
            try {
                player.setDataSource(audioPath);
                player.prepare();
                needsPrepare = false;
                sourceSet = true;
                Log.d(TAG, "data source set and prepared");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void play() {
        Log.d(TAG, "start(): needsPrepare - " + needsPrepare);
        // Covers the case where prepareDataSource() was never called or failed; if prepare fails,
        // the method returns without calling start().
        if (needsPrepare) {
            try {
                player.prepare();
                needsPrepare = false;
                Log.d(TAG, "prepared");
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                Log.e(TAG, "start(): prepare() failed");
                return;
            }
        }
        player.start();
        Log.d(TAG, "started");
    }

    public void stopRecording() {
        this.elapsedSeconds = 0;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                // On this path the callback must be a FileSelectedCallback, because it supplies
                // the layout and file used to delete the unusable recording and to clear the
                // waypoint's audio path and entry flag.
                FileSelectedCallback recordingCallback = (FileSelectedCallback) callback;
                WaypointDetailsLayout layout = recordingCallback.getLayout();
                String path = recordingCallback.getFile().getPath();
                layout.deleteFile(path);
                WaypointDetailsLayout.getRealmManager(layout).updateAudioPath(layout.getWaypoint(), null);
                WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(layout.getWaypoint());
            } finally {
                recorder.release();
                recorder = null;
            }
        }

        recording = false;

        // reset the player so that the data source is set and prepared again
        player.reset();
        sourceSet = false;
        needsPrepare = true;
        prepareDataSource();
    }

    public interface AudioCallback {}
}
