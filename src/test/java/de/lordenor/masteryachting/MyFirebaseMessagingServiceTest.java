/*
 * Tests MyFirebaseMessagingService by calling its callbacks directly on a service built with
 * Robolectric. A comment message naming a waypoint in a voyage must post a notification whose
 * pending intent stacks WaypointCommentsActivity for that waypoint over EditWaypointActivity. It
 * must also leave the waypoint's persons field at 1. A message for a waypoint in no voyage must
 * post nothing, and a new token must reach the seeded BackendServer's pushDevices list.
 */
package de.lordenor.masteryachting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;
import app.torrarex.map.TorrarexApi;
import com.google.firebase.messaging.RemoteMessage;
import de.lordenor.masteryachting.torrarex.EditWaypointActivity;
import de.lordenor.masteryachting.torrarex.TorrarexModule;
import de.lordenor.masteryachting.torrarex.WaypointCommentsActivity;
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
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aCommentMessageCountsAndOpensTheCommentsOverTheWaypoint() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        // The nanoTime suffix gives each test a fresh default Realm file, so the service under
        // test finds only this test's data.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("push" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        Realm realm = Realm.getDefaultInstance();
        Voyage voyage = new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd", new Date(), new Date(), "", "");
        LogEntry waypoint = new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
        waypoint.setUuid("W1");
        voyage.getEntries().add(waypoint);
        // copyToRealm stores the unmanaged voyage together with the waypoint in its entry list.
        realm.executeTransaction(r -> r.copyToRealm(voyage));
        Bundle message = new Bundle();
        // The bundle carries the waypoint's uuid under "wp-uuid" and the notification title under
        // "gcm.n.title".
        message.putString("wp-uuid", "W1");
        message.putString("gcm.n.title", "New comment");

        // create() runs the service's onCreate, then the message is delivered synchronously on
        // this thread.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent holds several intents; index 0 is the parent
        // EditWaypointActivity and index 1 the comments screen.
        Intent[] stack = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        assertEquals(EditWaypointActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("W1", stack[1].getStringExtra("waypoint_uuid"));
        assertEquals(WaypointCommentsActivity.class.getName(), stack[1].getComponent().getClassName());
        // The stored waypoint's persons field must read 1 after the message.
        assertEquals(1, realm.where(LogEntry.class).findFirst().getPersons());
        realm.close();
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() throws Exception {
        // Seeds one customer address whose ml_userauth matches the token set on TorrarexApi below.
        BackendServer backend = BackendServer.start().seed(new JSONObject("{customers:[{email:'ann@example.org',"
                + " addresses:[{id:'c9', userAuth:'tok', ml_userauth:'mltok', ml_username:'ann', ml_userId:'u1'}]}]}"));
        System.setProperty("backend.url", backend.url());
        TorrarexApi.apiInstance.setUserAuth("mltok");
        // With inline execution the registration request completes during onNewToken, and idling
        // runs its main-thread follow-up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("T1");
        ShadowLooper.idleMainLooper();

        // The server must record the token as the pushToken of the first pushDevices entry.
        assertEquals("T1", backend.state().getJSONArray("pushDevices").getJSONObject(0).getString("pushToken"));
    }

    @Test
    public void aCommentMessageForAWaypointInNoVoyagePostsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("push" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        Realm realm = Realm.getDefaultInstance();
        // Deleting a waypoint only takes it out of its voyage's list; the entry itself stays.
        LogEntry waypoint = new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
        waypoint.setUuid("W1");
        // Only the waypoint is stored; no voyage references it.
        realm.executeTransaction(r -> r.copyToRealm(waypoint));
        Bundle message = new Bundle();
        message.putString("wp-uuid", "W1");
        message.putString("gcm.n.title", "New comment");

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification at all may be posted.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        realm.close();
    }
}
