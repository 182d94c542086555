/*
 * Handles taps on a waypoint's audio note controls, with one instance per button and the stored id
 * choosing the action in onClick. Id 0 stops playback and puts the player widgets back in their
 * idle state. Id 1 discards the recording: it deletes its file and clears the waypoint's stored
 * audio path. The untyped fields are cast on every click, so their runtime types must match the
 * id.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ViewIds;
import app.torrarex.map.AudioNotePlayer;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.views.WaypointDetailsLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Audio note buttons; {@code id} selects stop (0) or discarding the recording (1). */
public final class AudioPlayerClickListener implements View.OnClickListener {
    public final int id;
    public final Object layout;
    public final Object audioPlayer;
    /**
     * Must be a File when id is 1 and a SimpleDateFormat when id is 0, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object extra;

    public AudioPlayerClickListener(int id, Object layout, Object audioPlayer, Object extra) {
        this.id = id;
        this.layout = layout;
        this.audioPlayer = audioPlayer;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 ends in a NullPointerException, since throwing null
                // raises one.
                throw null;
            }
            ((AudioNotePlayer) audioPlayer).player.reset();
            ((AudioNotePlayer) audioPlayer).stopRecording();
            WaypointDetailsLayout detailsLayout = (WaypointDetailsLayout) this.layout;
            String path = ((File) extra).getPath();
            WaypointDetailsLayout.deleteFileOf(detailsLayout, path);
            // The stored audio path is cleared only after the file is deleted, and clearEntryFlag
            // then runs on the same waypoint.
            WaypointDetailsLayout.getRealmManager((WaypointDetailsLayout) this.layout)
                    .updateAudioPath(((WaypointDetailsLayout) this.layout).getWaypoint(), (String) null);
            WaypointDetailsLayout.getRealmManager((WaypointDetailsLayout) this.layout)
                    .clearEntryFlag(((WaypointDetailsLayout) this.layout).getWaypoint());
            return;
        }
        AudioNotePlayer notePlayer = (AudioNotePlayer) audioPlayer;
        notePlayer.player.stop();
        // A stopped MediaPlayer must be prepared again before it can start, so this flag records
        // that a prepare is needed before the next play.
        notePlayer.needsPrepare = true;
        SeekBar seekBar = (SeekBar) ((WaypointDetailsLayout) this.layout)._$_findCachedViewById(ViewIds.seekBar_audio);
        seekBar.setProgress(0);
        ((ImageButton) ((WaypointDetailsLayout) this.layout)._$_findCachedViewById(ViewIds.button_play_pause))
                .setImageResource(R.drawable.ic_play_arrow_black_24dp);
        ImageButton stopButton = (ImageButton) ((WaypointDetailsLayout) this.layout)._$_findCachedViewById(ViewIds.button_stop);
        stopButton.setEnabled(false);
        ImageButton fadedStopButton = (ImageButton) ((WaypointDetailsLayout) this.layout)._$_findCachedViewById(ViewIds.button_stop);
        fadedStopButton.setAlpha(0.5F);
        MediaPlayer mediaPlayer = ((AudioNotePlayer) audioPlayer).player;
        int duration = mediaPlayer.getDuration();
        // The duration in milliseconds is wrapped as a Date so the SimpleDateFormat from extra can
        // render it. For example, 65000 ms under a minutes:seconds pattern gives 01:05, but the
        // formatter's time zone applies to any hour field.
        Date date = new Date(duration);
        TextView timeView = (TextView) ((WaypointDetailsLayout) this.layout)._$_findCachedViewById(ViewIds.textView_audio_time);
        String template = ((WaypointDetailsLayout) this.layout).getContext()
                .getString(R.string.zero_from_duration, ((SimpleDateFormat) extra).format(date));
        Object[] args = new Object[0];
        String text = String.format(template, Arrays.copyOf(args, args.length));
        timeView.setText(text);
    }
}
