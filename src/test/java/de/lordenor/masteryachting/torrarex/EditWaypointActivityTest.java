/*
 * Drives EditWaypointActivity under Robolectric against a fresh Realm file that holds one voyage
 * with a single waypoint, then checks what the screen wrote back. The edit helper stores the
 * voyage and starts the activity on that waypoint. Each test then edits fields, feeds an activity
 * result or triggers the IME done action. Finally it reads the stored LogEntry or the recorded
 * media players. The realm opened by edit stays open for the assertions and is closed after the
 * test.
 */
package de.lordenor.masteryachting.torrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditWaypointActivityTest {
    /**
     * Opened by edit and read by the assertions; tearDown closes it, so every test has to call
     * edit first.
     */
    private Realm realm;

    @After
    public void tearDown() {
        realm.close();
    }

    /** Opens the edit screen of the voyage's one waypoint. */
    private ActivityController<EditWaypointActivity> edit(LogEntry waypoint) {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        // A new file name per call, taken from System.nanoTime, keeps each test's data apart
        // without deleting any file.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("edit" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        realm = Realm.getDefaultInstance();
        Voyage voyage = new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd", new Date(), new Date(), "", "");
        voyage.getEntries().add(waypoint);
        realm.executeTransaction(r -> r.copyToRealm(voyage));
        // The id extra is a long matching voyage 4711, and waypointPosition 0 points at the only
        // entry added above; setup carries the activity through create, start and resume.
        Intent intent = new Intent(app, EditWaypointActivity.class).putExtra("id", 4711L).putExtra("waypointPosition", 0);
        return Robolectric.buildActivity(EditWaypointActivity.class, intent).setup();
    }

    @Test
    public void anEditedTitleDescriptionAndStatusAreStored() {
        ActivityController<EditWaypointActivity> controller = edit(new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false));

        ((EditText) controller.get().findViewById(R.id.editText_title)).setText("Telascica");
        ((EditText) controller.get().findViewById(R.id.editText_description)).setText("Calm bay");
        controller.get().findViewById(R.id.imageButton_status).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // The values are checked only after pause and stop, so the test relies on the activity
        // writing its edits by that point.
        controller.pause().stop();

        assertEquals("Telascica", realm.where(LogEntry.class).findFirst().getTitle());
        assertEquals("Calm bay", realm.where(LogEntry.class).findFirst().getDescription());
        assertEquals(LogEntry.StatusType.Anchor, realm.where(LogEntry.class).findFirst().getStatus());
    }

    @Test
    public void aVideoReplacesThePicture() throws Exception {
        File picture = File.createTempFile("picture", ".jpg");
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        LogEntry waypoint = new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
        waypoint.setImagePath(picture.getPath());
        ActivityController<EditWaypointActivity> controller = edit(waypoint);

        // Request code 11 with RESULT_OK passes the video's file URI. The test then expects a
        // 3-byte stored video, no image path, and the old picture file deleted.
        controller.get().onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video))); // the camera's video

        assertEquals(3, new File(realm.where(LogEntry.class).findFirst().getVideoPath()).length());
        assertNull(realm.where(LogEntry.class).findFirst().getImagePath());
        assertFalse(picture.exists());
    }

    @Test
    public void aSavedTitleAndClosingTheScreenReleaseTheAudioPlayers() {
        ArrayList<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records the shadow of every MediaPlayer created from here on, in creation
        // order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<EditWaypointActivity> controller = edit(new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false));

        EditText title = controller.get().findViewById(R.id.editText_title);
        title.setText("Telascica");
        // The done action is expected to save the title and show the details again. Idling the
        // main looper runs that posted work, after which the first player must be in state END.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, players.size()); // the details were shown again with a new player
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // Destroying the activity must release the second player as well.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }
}
