/*
 * Drives TorrarexDetailsActivity end to end under Robolectric for one seeded voyage with id 4711.
 * The tests cover uploading and sharing it, refusing to share before upload, the gallery
 * slideshow, sending a waypoint video, and linked scrolling of two weather lists. setUp builds the
 * state every test relies on: Torrarex preferences, a fresh default Realm, a seeded BackendServer
 * reached through "backend.url", the user auth token, and async tasks running inline. Each test
 * then starts the activity, clicks views by ViewIds, and idles the main looper so posted work runs
 * before the assertions.
 */
package app.torrarex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.ViewIds;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;
import de.lordenor.masteryachting.torrarex.TorrarexModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;
import shadows.ShadowFinishedDownloads;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogbookTabsTest {
    private Realm realm;
    private BackendServer backend;
    private TorrarexDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "geocoding" and "downloadWeather" are set to false, and the user id is set to "u1" to
        // match the ml_userId seeded on the server below.
        app.getSharedPreferences(app.getString(R.string.preference_torrarex), Context.MODE_PRIVATE).edit()
                .putBoolean("geocoding", false).putBoolean("downloadWeather", false).putString("ml_userId", "u1").apply();
        Realm.init(app);
        // The nanoTime suffix gives each test its own Realm file, so objects from earlier tests
        // don't carry over.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("tabs" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        realm = Realm.getDefaultInstance();
        // The voyage id 4711 is the one start() passes as the "id" extra; the end date lies
        // 86400000 ms, one day, after the start.
        realm.executeTransaction(r -> r.copyToRealm(new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd",
                new Date(), new Date(System.currentTimeMillis() + 86400000L), "", "A. B.")));
        // Seeds one customer address whose ml_userauth "mltok" is the same token handed to
        // TorrarexApi below.
        backend = BackendServer.start().seed(new JSONObject("{customers:[{email:'ann@example.org',"
                + " addresses:[{id:'c9', userAuth:'tok', ml_userauth:'mltok', ml_username:'ann', ml_userId:'u1'}]}]}"));
        System.setProperty("backend.url", backend.url());
        TorrarexApi.apiInstance.setUserAuth("mltok");
        // AsyncTask background work runs on the calling thread, so a click's network round trip
        // finishes inside the click and only its main-thread results wait for idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        realm.close();
        backend.stop();
    }

    private void start() {
        // setup() carries the activity through create, start and resume, so its fragments have
        // views to search.
        activity = Robolectric.buildActivity(TorrarexDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TorrarexDetailsActivity.class).putExtra("id", 4711L)).setup().get();
    }

    private void tap(int id) {
        // Buttons are found in the upload fragment's view; idling afterwards runs whatever the
        // click posted.
        activity.uploadFragment.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(shadows = ShadowFinishedDownloads.class)
    public void anUploadedVoyageIsSharedByItsLinkAndItsLogbookOpensWhenDownloaded() throws Exception {
        start();
        tap(ViewIds.button_upload);
        confirm();
        tap(ViewIds.button_share_with_friends);

        // The share token is read from the server's state instead of being fixed in the test.
        String token = backend.state().getJSONArray("logbookCruises").getJSONObject(0).getString("shareToken");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/cruise/" + token));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Sharing must also queue exactly one download request.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        ShadowFinishedDownloads.finished = Uri.parse("file:///sdcard/Download/logbook-" + token + ".txt");
        // Sends the completion broadcast for the last request id; the activity must then open the
        // finished file with ACTION_VIEW.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ShadowFinishedDownloads.lastId));
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(ShadowFinishedDownloads.finished, open.getData());
    }

    @Test
    public void aVoyageNotUploadedCannotBeShared() {
        start();
        // Without an upload, tapping share must show a message dialog with the
        // cruise_not_processed text.
        tap(ViewIds.button_share_with_friends);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.cruise_not_processed), message.getText().toString());
    }

    @Test
    public void theGallerySlideshowTurnsToTheNextPicture() throws Exception {
        realm.executeTransaction(r -> {
            for (int i = 0; i < 2; i++) {
                // Two waypoints, each with a picture path, give the gallery a next picture to move
                // to.
                LogEntry waypoint = r.copyToRealm(new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false));
                waypoint.setImagePath("picture" + i + ".jpg");
                r.where(Voyage.class).findFirst().getEntries().add(waypoint);
            }
        });
        start();
        activity.cruiseFragment.requireView().findViewById(ViewIds.layout_fab_gallery).performClick();
        ShadowLooper.idleMainLooper();
        android.view.View gallery = activity.cruiseFragment.galleryFragment.requireView();
        gallery.findViewById(ViewIds.imageButton_diashow).performClick();
        // Advancing the looper clock by 3000 ms lets the slideshow's delayed step run, after which
        // the pager must be at index 1.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(1, ((androidx.viewpager.widget.ViewPager) gallery.findViewById(ViewIds.viewPager_gallery)).getCurrentItem());
    }

    @Test
    public void aVideoIsSentAfterTheVoyageAndItsWaypointMarkedSynced() throws Exception {
        File video = File.createTempFile("video", ".mp4");
        // Three bytes make the temp file a non-empty video for the upload to send.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        realm.executeTransaction(r -> {
            LogEntry waypoint = r.copyToRealm(new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false));
            waypoint.setVideoPath(video.getPath());
            r.where(Voyage.class).findFirst().getEntries().add(waypoint);
        });
        start();
        tap(ViewIds.button_upload);
        confirm();

        // The synced flag on the first entry shows that the video went out after the voyage.
        assertTrue(activity.cruise.getEntries().first().getSynced());
    }

    @Test
    public void theWeatherTabsHourlyAndWindRowsScrollTogether() {
        // Location permissions are granted before start so the activity can receive the simulated
        // fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        start();
        ShadowLooper.idleMainLooper();
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(43.9);
        here.setLongitude(15.4);
        // Delivers a fix at 43.9, 15.4 through the shadow location manager.
        shadowOf((android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ShadowLooper.idleMainLooper();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(ViewIds.viewPager_tablayout_viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        android.view.View screen = activity.getWindow().getDecorView();
        // Measuring and laying out at 480 by 800 gives the lists real sizes; unmeasured lists have
        // zero height and cannot scroll.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        androidx.recyclerview.widget.RecyclerView hourly = activity.weatherFragment.requireView().findViewById(ViewIds.recyclerView_weather);
        androidx.recyclerview.widget.RecyclerView wind = activity.weatherFragment.requireView().findViewById(ViewIds.recyclerView_wind);

        long time = android.os.SystemClock.uptimeMillis();
        float y = hourly.getHeight() / 2f;
        // A drag from x 400 down to 100 in 50-pixel steps scrolls the hourly list; the wind list
        // must end at the same nonzero horizontal offset.
        hourly.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int x = 350; x >= 100; x -= 50) {
            // time += 20 moves each event 20 ms after the previous one, keeping the event times
            // increasing.
            hourly.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 20, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        hourly.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 20, android.view.MotionEvent.ACTION_UP, 100, y, 0));
        ShadowLooper.idleMainLooper();

        assertTrue(hourly.computeHorizontalScrollOffset() > 0);
        assertEquals(hourly.computeHorizontalScrollOffset(), wind.computeHorizontalScrollOffset());
    }
}
