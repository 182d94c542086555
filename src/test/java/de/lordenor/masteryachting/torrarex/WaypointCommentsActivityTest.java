/*
 * Runs WaypointCommentsActivity under Robolectric against a fresh Realm file and, for loading and
 * sending, a local BackendServer. The activity is opened with a waypoint_uuid extra. When that
 * waypoint is in a voyage, its comments are expected to load from the server and a sent comment to
 * be stored there. When it belongs to no voyage, the screen is expected to finish at once.
 */
package de.lordenor.masteryachting.torrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;
import app.torrarex.map.TorrarexApi;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.Date;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaypointCommentsActivityTest {

    @Test
    public void commentsLoadFromTheServerAndASentOneIsStoredThere() throws Exception {
        // The seed ties uuid W1 to cruise V1 and gives it one comment, c1 by Bea; the customer's
        // ml_userauth mltok matches the auth set on TorrarexApi below.
        BackendServer backend = BackendServer.start().seed(new JSONObject("{customers:[{email:'ann@example.org',"
                + " addresses:[{id:'c9', userAuth:'tok', ml_userauth:'mltok', ml_username:'ann', ml_userId:'u1'}]}],"
                + " logbookCruises:[{uuid:'V1', waypoints:['W1']}], comments:[{_id:{$oid:'c1'}, waypoint:'W1', author:'Bea',"
                + " message:'Nice bay', createdDate:'2030-06-02 10:00:00', createdDateLocale:'2030-06-02 10:00:00'}]}"));
        // The backend.url system property points the app at the local server.
        System.setProperty("backend.url", backend.url());
        TorrarexApi.apiInstance.setUserAuth("mltok");
        // AsyncTask bodies run inline on the calling thread, so each request is done before the
        // next looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("comments" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        Realm realm = Realm.getDefaultInstance();
        Voyage voyage = new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd", new Date(), new Date(), "", "Ann");
        LogEntry waypoint = new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
        // The uuid links the local waypoint to both the seeded waypoint and the intent's
        // waypoint_uuid extra.
        waypoint.setUuid("W1");
        voyage.getEntries().add(waypoint);
        realm.executeTransaction(r -> r.copyToRealm(voyage));
        Intent intent = new Intent(app, WaypointCommentsActivity.class).putExtra("waypoint_uuid", "W1");
        WaypointCommentsActivity activity = Robolectric.buildActivity(WaypointCommentsActivity.class, intent).setup().get();
        // Idling delivers the loaded comments to the list before a new one is sent.
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.editText_comment)).setText("Thanks");
        activity.findViewById(R.id.imageButton_send_comment).performClick();
        ShadowLooper.idleMainLooper();

        // The seeded comment stays at index 0, so the sent one is expected at index 1 of the
        // server's comments.
        assertEquals("Thanks", backend.state().getJSONArray("comments").getJSONObject(1).getString("message"));
        // The list then shows two items: Bea's comment and the new one.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView_comments)).getAdapter().getItemCount());
        realm.close();
    }

    @Test
    public void aWaypointInNoVoyageClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("comments" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        Realm realm = Realm.getDefaultInstance();
        // Deleting a waypoint only takes it out of its voyage's list; the entry itself stays.
        LogEntry waypoint = new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
        waypoint.setUuid("W1");
        // The waypoint is stored on its own, in no voyage's entry list.
        realm.executeTransaction(r -> r.copyToRealm(waypoint));
        Intent intent = new Intent(app, WaypointCommentsActivity.class).putExtra("waypoint_uuid", "W1");

        WaypointCommentsActivity activity = Robolectric.buildActivity(WaypointCommentsActivity.class, intent).setup().get();

        // Finding the waypoint in no voyage must finish the activity during setup.
        assertTrue(activity.isFinishing());
        realm.close();
    }
}
