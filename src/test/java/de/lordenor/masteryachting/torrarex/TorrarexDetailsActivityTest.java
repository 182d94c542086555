/*
 * Exercises TorrarexDetailsActivity under Robolectric, with a fresh Realm file per test holding
 * voyage 4711 whose span runs from a day before now to six days after. Location fixes come from
 * the shadow LocationManager. The camera is a registered fake activity whose result the test
 * delivers by hand. Backend tests point the app at a local BackendServer through the backend.url
 * system property and run AsyncTask work inline. Tests read the activity's fields and fragments
 * directly, then check Realm, shared preferences, files or the server's state.
 */
package de.lordenor.masteryachting.torrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

import android.app.Application;
import android.content.Intent;
import app.logbook.model.Voyage;
import de.lordenor.masteryachting.MasterYachtingModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorrarexDetailsActivityTest {
    /**
     * Opened in setUp and closed in tearDown; some tests write extra entries through it before
     * starting the activity.
     */
    private Realm realm;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // No geocoding or weather download: their tasks would outlive the test.
        app.getSharedPreferences(app.getString(de.lordenor.masteryachting.R.string.preference_torrarex), Context.MODE_PRIVATE)
                .edit().putBoolean("geocoding", false).putBoolean("downloadWeather", false).apply();
        Realm.init(app);
        // Each test gets its own file name from System.nanoTime, so no test sees another's voyage.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("logbook" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        realm = Realm.getDefaultInstance();
        // One day in milliseconds, 24 x 60 x 60 x 1000 = 86,400,000, used to place now between the
        // voyage's start and end dates.
        long day = 86400000L;
        realm.executeTransaction(r -> r.copyToRealm(new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd",
                new Date(System.currentTimeMillis() - day), new Date(System.currentTimeMillis() + 6 * day), "", "A. B.")));
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private TorrarexDetailsActivity start() {
        // The id extra has to be a long equal to the stored voyage's 4711; setup carries the
        // activity through create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorrarexDetailsActivity.class).putExtra("id", 4711L);
        return Robolectric.buildActivity(TorrarexDetailsActivity.class, intent).setup().get();
    }

    private void locate(double lat, double lon) {
        // Idling first runs the main-thread tasks queued during start, so that work is done before
        // the fix arrives.
        ShadowLooper.idleMainLooper();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow hands the fix to the registered listeners, and the second idle runs whatever
        // they post.
        shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensTheVoyageOfItsIntent() {
        assertEquals("Kornati trip", start().getTitle().toString());
    }

    @Test
    public void aWaypointIsAddedAtTheLocationAndDeleted() {
        // Permissions are granted before start, so the activity is created with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TorrarexDetailsActivity activity = start();
        locate(43.94, 15.44);

        // createWaypoint is expected to take the simulated fix, so the first entry must sit at
        // latitude 43.94, within 1e-9.
        activity.addWaypoint(activity.createWaypoint());
        assertEquals(43.94, activity.cruise.getEntries().first().getLatitude(), 1e-9);
        ShadowLooper.idleMainLooper();
        assertEquals("Map: 1 markers, lines of 1 points", activity.cruiseFragment.mapFragment.requireView()
                .findViewById(app.ViewIds.mapView).getContentDescription().toString()); // the live map's track
        // Deleting position 0 must leave the voyage's entry list empty.
        activity.deleteWaypoint(0);
        assertEquals(0, activity.cruise.getEntries().size());
    }

    /** The device's camera answers the activity's capture request with a picture. */
    private static void photograph(TorrarexDetailsActivity activity) throws Exception {
        // The capture intent must be the next one started for a result. A 40 x 30 JPEG at quality
        // 90 is written to the file behind imageUri. RESULT_OK with no data is then delivered and
        // the looper idled.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(activity.imageUri.getPath())) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    private TorrarexDetailsActivity startWithCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fake activity with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category lets the
        // package manager resolve a camera for the activity's capture intent.
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        // One shared storage, as on a device: the public Pictures folder lies in it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache"); // an earlier test's
        // FileProvider's static sCache outlives a single test, so emptying it makes the provider
        // read its roots again under the storage directory set above.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        TorrarexDetailsActivity activity = start();
        locate(43.94, 15.44);
        return activity;
    }

    @Test
    public void anImageWaypointHoldsTheCamerasPicture() throws Exception {
        TorrarexDetailsActivity activity = startWithCamera();
        // The menu item is expected to start the capture that photograph answers.
        shadowOf(activity).clickMenuItem(de.lordenor.masteryachting.R.id.action_add_image_waypoint);
        photograph(activity);

        assertTrue(new File(activity.cruise.getEntries().first().getImagePath()).length() > 0);
    }

    @Test
    public void aHighlightStoresTheDialogsTitleAndDescriptionWithItsPhoto() throws Exception {
        TorrarexDetailsActivity activity = startWithCamera();
        // With a pending Sight type and an empty list of nearby highlights, the test expects the
        // activity to go straight to the camera, then show a dialog for title and description.
        activity.pendingHighlightType = app.logbook.model.LogEntry.PlaceType.Sight;
        activity.showNearbyHighlights(new java.util.ArrayList<>());
        photograph(activity);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(de.lordenor.masteryachting.R.id.editText_title)).setText("Old town");
        ((android.widget.EditText) dialog.findViewById(de.lordenor.masteryachting.R.id.editText_description)).setText("Roman walls");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed dialog's work finish before the entry is read.
        ShadowLooper.idleMainLooper();

        app.logbook.model.LogEntry highlight = activity.cruise.getEntries().first();
        assertEquals("Old town", highlight.getTitle());
        assertEquals("Roman walls", highlight.getDescription());
        // Only a photo was taken, so the video path must stay null.
        assertEquals(null, highlight.getVideoPath());
        assertEquals(app.logbook.model.LogEntry.PlaceType.Sight, highlight.getPlaceType());
    }

    @Test
    public void kmlExportWritesTheRoute() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TorrarexDetailsActivity activity = start();
        locate(43.94, 15.44);
        // One waypoint at the simulated fix gives the route a point to export.
        activity.addWaypoint(activity.createWaypoint());

        activity.exportKml();
        // The file is expected in the public Downloads folder, inside a folder named by app_name,
        // with the voyage title as its file name.
        File kml = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(de.lordenor.masteryachting.R.string.app_name)), "Kornati trip.kml");
        // KML writes coordinates as longitude, latitude, altitude, so the fix at 43.94 N, 15.44 E
        // appears as 15.44,43.94,0.0.
        assertTrue(new String(Files.readAllBytes(kml.toPath())).contains("15.44,43.94,0.0"));
    }

    @Test
    public void settingsTurnGeocodingOnAndMakeTheTripPrivate() {
        TorrarexDetailsActivity activity = start();
        // setUp stored geocoding as false, so one click on its switch must turn it true, and the
        // private switch must set the voyage's private flag.
        activity.settingsFragment.requireView().findViewById(de.lordenor.masteryachting.R.id.switch_geocoding).performClick();
        activity.settingsFragment.requireView().findViewById(de.lordenor.masteryachting.R.id.switch_private).performClick();

        assertTrue(activity.getSharedPreferences(activity.getString(de.lordenor.masteryachting.R.string.preference_torrarex),
                Context.MODE_PRIVATE).getBoolean("geocoding", false));
        assertTrue(activity.cruise.isPrivate());
    }

    @Test
    public void theSummaryCountsTheWaypointsOfADay() {
        // Both entries are written before the activity starts, so they are already in the voyage
        // when it is opened.
        realm.executeTransaction(r -> {
            Voyage voyage = r.where(Voyage.class).findFirst();
            voyage.getEntries().add(r.copyToRealm(new app.logbook.model.LogEntry("", 43.9, 15.4, 0f, 0f,
                    app.logbook.model.LogEntry.StatusType.Sailing, 3f, 80f, -1, false)));
            voyage.getEntries().add(r.copyToRealm(new app.logbook.model.LogEntry("", 43.95, 15.45, 5000f, 0f,
                    app.logbook.model.LogEntry.StatusType.Sailing, 4f, 80f, -1, false)));
        });
        TorrarexDetailsActivity activity = start();
        android.view.View summary = activity.summaryFragment.requireView();
        // Measuring with unspecified specs and laying out at 1080 x 1920 gives the summary's views
        // a size before their texts are read.
        summary.measure(0, 0);
        summary.layout(0, 0, 1080, 1920);

        assertEquals("2", ((android.widget.TextView) summary.findViewById(app.ViewIds.textView_waypoint_amount)).getText().toString());
        assertEquals("2 waypoints, 2.7 nm", ((android.widget.TextView) summary.findViewById(app.ViewIds.textView_waypoints_distance)).getText().toString());
    }

    @Test
    public void anUploadSendsTheVoyageWithItsWaypoints() throws Exception {
        // The seeded customer's address holds ml_userauth mltok and ml_userId u1, the same values
        // the test copies into TorrarexApi and the preferences below.
        BackendServer backend = BackendServer.start().seed(new org.json.JSONObject("{customers:[{email:'ann@example.org',"
                + " addresses:[{id:'c9', userAuth:'tok', ml_userauth:'mltok', ml_username:'ann', ml_userId:'u1'}]}]}"));
        // The backend.url system property points the app at the local server.
        System.setProperty("backend.url", backend.url());
        app.torrarex.map.TorrarexApi.apiInstance.setUserAuth("mltok");
        // AsyncTask bodies run inline on the calling thread, so the upload is done after one
        // looper idle.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences(application.getString(de.lordenor.masteryachting.R.string.preference_torrarex), Context.MODE_PRIVATE)
                .edit().putString("ml_userId", "u1").apply();
        app.logbook.model.LogEntry highlight = new app.logbook.model.LogEntry("", 43.9, 15.4, 0f, 0f,
                app.logbook.model.LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
        // The entry is marked as a Sight highlight, which the server is expected to record as a
        // POI with category attraction.
        highlight.setHighlight(app.logbook.model.LogEntry.PlaceType.Sight);
        realm.executeTransaction(r -> r.where(Voyage.class).findFirst().getEntries().add(r.copyToRealm(highlight)));
        TorrarexDetailsActivity activity = start();
        // One click makes the trip private before the upload, so the sent page must carry
        // isPrivate true.
        activity.settingsFragment.requireView().findViewById(de.lordenor.masteryachting.R.id.switch_private).performClick();

        // The upload button opens a confirmation dialog, and sending starts only with its positive
        // button.
        activity.uploadFragment.requireView().findViewById(app.ViewIds.button_upload).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, backend.state().getJSONArray("logbookCruises").getJSONObject(0).getJSONArray("waypoints").length());
        assertTrue(backend.state().getJSONArray("logbookCruises").getJSONObject(0).getJSONObject("page").getBoolean("isPrivate"));
        assertEquals("attraction", backend.state().getJSONArray("pois").getJSONObject(0).getString("category")); // the highlight
        // Uploading is also expected to set the voyage's end time.
        assertTrue(activity.cruise.getEndTime() != null);
    }

    @Test
    public void aNearbyHighlightByAnAuthorWithAPercentSignIsShown() throws Exception {
        // The seeded POI lies 0.0001 degrees north and east of the fix used below. Its author ends
        // in a percent sign, which must show up literally in the created-at text.
        BackendServer backend = BackendServer.start().seed(new org.json.JSONObject("{pois:[{_id:{$oid:'p1'}, name:'Old town',"
                + " category:'attraction', author:'Crew 100%', loc:{coordinates:{latitude:43.9401, longitude:15.4401}},"
                + " createdAt:{$date:{$numberLong:1900000000000}}}]}"));
        System.setProperty("backend.url", backend.url());
        // AsyncTask work runs inline, so the nearby query answers within the looper idles below.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TorrarexDetailsActivity activity = start();
        locate(43.94, 15.44);

        TorrarexDetailsActivity.showHighlightTypeDialog(activity);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2); // sight
        // Idling lets the nearby search's list dialog appear before its first item is picked.
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // Old town
        ShadowLooper.idleMainLooper();

        // The map's created-at label must end with the author exactly as stored.
        assertTrue(((android.widget.TextView) activity.cruiseFragment.mapFragment.requireView().findViewById(app.ViewIds.textView_created_at))
                .getText().toString().endsWith(" by Crew 100%"));
    }

    @Test
    public void aDraggedWaypointIsGeocodedAtItsNewPosition() {
        Application application = RuntimeEnvironment.getApplication();
        // Geocoding is switched on, so the moved waypoint is to be looked up at its new place.
        application.getSharedPreferences(application.getString(de.lordenor.masteryachting.R.string.preference_torrarex), Context.MODE_PRIVATE)
                .edit().putBoolean("geocoding", true).putInt("lastSelectedView", 0).apply(); // the live map
        realm.executeTransaction(r -> r.where(Voyage.class).findFirst().getEntries().add(r.copyToRealm(new app.logbook.model.LogEntry("",
                43.9, 15.4, 0f, 0f, app.logbook.model.LogEntry.StatusType.Sailing, 3f, 80f, -1, false))));
        TorrarexDetailsActivity activity = start(); // no location fix yet: only the marker has a position
        android.location.Address zadar = new android.location.Address(java.util.Locale.ROOT);
        zadar.setLocality("Zadar");
        // The shadow geocoder answers each fromLocation call with Zadar, so the stored address
        // only shows that a lookup ran.
        shadowOf(TorrarexDetailsActivity.geocoder).setFromLocation(java.util.Collections.singletonList(zadar));
        // Idling runs the map's pending start-up work before the touches.
        ShadowLooper.idleMainLooper();
        android.view.View map = activity.cruiseFragment.mapFragment.requireView().findViewById(app.ViewIds.mapView);

        float x = map.getWidth() / 2f, y = map.getHeight() / 2f; // the camera is on the waypoint
        // A press at the centre and a release 50 px to the right 1000 ms later form a drag of the
        // marker. Moving right means moving east, so its longitude must exceed 15.4.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, x + 50, y, 0));

        app.logbook.model.LogEntry entry = activity.cruise.getEntries().first();
        assertTrue(entry.getLongitude() > 15.4);
        assertEquals("Zadar", entry.getAddress());
    }
}
