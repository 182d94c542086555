/*
 * Tests the photo-spot screen for a contract in area 7 that started eleven days ago. It covers
 * loading spots from the server or a cached copy, taking or picking a photo, naming, deleting and
 * uploading it, and refreshing the map. Each test gets its own BackendServer, default Realm and
 * FileProvider roots from setUp(). launch() stores the contract and customer and builds the
 * activity, and open() then waits until the map exists. Some state lives in static fields of
 * CyteRelActivity, such as pictureArray, items and json, which tests read directly. Background
 * work runs on the real AsyncTask pool, so waitUntil() polls and tearDown() waits for that pool to
 * go quiet.
 */
package de.lordenor.masteryachting.cyterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.booking.model.Contract;
import app.booking.model.Customer;
import app.booking.model.MarkerItem;
import app.cyterel.PictureComparator;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyteRelActivityTest {
    /**
     * Milliseconds in a day, used to date the check-in eleven days back and the check-out one day
     * ahead.
     */
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private Realm realm;
    /**
     * Kept so a test can recreate the activity and get the new instance.
     */
    private ActivityController<CyteRelActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        server.seed(new JSONObject()
                .put("customers", new JSONArray().put(new JSONObject().put("email", "skipper@example.org")
                        .put("password", "pw").put("addresses", new JSONArray().put(new JSONObject()
                                .put("id", "1").put("userAuth", "auth")))))
                .put("cyteRel", new JSONArray().put(spot("Blue Cave", 43.0, 16.2))));
        // Matches the customer seeded above and the one launch() stores, so requests are made as
        // that user.
        ApiClient.userAuth = "auth";
        Realm.init(app);
        // Naming the file after System.nanoTime gives each test an empty Realm.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("cyterel-" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule()).build());
        realm = Realm.getDefaultInstance();
        // As on a device, the public picture folder lies in external storage, which FileProvider
        // serves; it keeps its roots in a static cache, made with the first test's folders.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Clearing FileProvider's static root cache through reflection makes it rebuild its roots
        // from this test's folders the next time it is used.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // Let this test's background tasks end before the next test's server takes backend.url.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Loops until the pool shows no active task on five checks in a row, about 100 ms of
        // quiet; any check that finds an active task resets the count to 0.
        for (int quiet = 0; quiet < 5; quiet = pool.getActiveCount() == 0 ? quiet + 1 : 0) {
            Thread.sleep(20);
        }
        realm.close();
        server.stop();
        // Cleared so a later test cannot reach this stopped server through a leftover URL or user.
        System.clearProperty("backend.url");
        ApiClient.userAuth = null;
    }

    private JSONObject spot(String name, double lat, double lon) throws Exception {
        // revier_id 7 matches the area of the contract made in launch(). The image URL points to
        // the server's files path under the spot's name.
        return new JSONObject().put("id", name).put("revier_id", "7").put("place_name", name)
                .put("image", server.url() + "/files/" + name).put("lat", lat).put("lon", lon)
                .put("released_at", "2026-01-01 10:00:00");
    }

    /**
     * The screen for a contract that started eleven days ago, once its spots are loaded: its ten days of
     * photo spots have passed, so tests call the code behind the check as the check's listeners do.
     */
    private CyteRelActivity open() {
        CyteRelActivity activity = launch();
        waitUntil(() -> activity.mapFragment != null && activity.mapFragment.map != null);
        return activity;
    }

    /** That screen just started, its controller kept in screen. */
    private CyteRelActivity launch() {
        // Uses the fixed primary keys c1 and 1, so it can run only once per test, because Realm
        // refuses a second object with the same key.
        realm.executeTransaction(r -> {
            Contract contract = r.createObject(Contract.class, "c1");
            contract.setContractNumber("4711");
            contract.setArea("7");
            contract.setAreaName("Kornati");
            contract.setBoatName("Bavaria 46");
            // Eleven days before now is past the ten days the screen allows, while the check-out
            // still lies a day ahead.
            contract.setCheckInDate(new Date(System.currentTimeMillis() - 11 * DAY));
            contract.setCheckOutDate(new Date(System.currentTimeMillis() + DAY));
            Customer customer = r.createObject(Customer.class, "1");
            customer.setUserAuth("auth");
            customer.getContracts().add(contract);
        });
        screen = Robolectric.buildActivity(CyteRelActivity.class,
                new Intent(app, CyteRelActivity.class).putExtra("contract_number", "4711")).setup();
        return screen.get();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds from now.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Each pass idles the main looper so posted results of background tasks reach the
            // activity before the condition is read again.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Yields so background threads get time between polls.
            Thread.yield();
        }
    }

    /** Camera, gallery and location as a device with GPS gives them. */
    private void deviceWithGps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The last known GPS fix is 43.8, 15.3, dated now; tests compare saved positions with
        // these numbers.
        location.setLatitude(43.8);
        location.setLongitude(15.3);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Registers one handler for both the capture and the pick intents, so the screen finds an
        // app for each.
        for (Intent intent : new Intent[] { new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) }) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "device.camera";
            info.activityInfo.name = "device.camera.Activity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
    }

    private static void writeJpeg(File file, double[] latLong) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 bitmap compressed as JPEG gives a small image file that can be read back.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With null the file has no GPS position in its EXIF data; otherwise the given latitude
        // and longitude are written in.
        if (latLong != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setLatLong(latLong[0], latLong[1]);
            exif.saveAttributes();
        }
    }

    /** A gallery whose picture 1 is file. */
    private static Uri galleryWith(File file) {
        // A provider for the media authority answers any query with one row whose DATA column is
        // the file's path, so the picked URI leads the screen to that file.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
                cursor.addRow(new Object[] { file.getPath() });
                return cursor;
            }
            @Override public String getType(Uri uri) { return "image/jpeg"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return Uri.parse("content://media/external/images/media/1");
    }

    private static void name(String name) {
        // The name field is the first child of the dialog's custom view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles so the button's effects have run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pictures, pending upload, saved in this order for the contract before the screen opens. */
    private void savedPicture(String... names) throws Exception {
        // Every picture shares one small JPEG without a position, Base64-encoded as its stored
        // image.
        File file = File.createTempFile("pic", ".jpg");
        writeJpeg(file, null);
        String image = android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(file.toPath()),
                android.util.Base64.DEFAULT);
        JSONArray pictures = new JSONArray();
        for (String name : names) {
            pictures.put(new JSONObject().put("image", image).put("imageName", "pic.jpg")
                    .put("name", name).put("lat", 43.1).put("lon", 16.1).put("userId", "auth")
                    .put("contractId", "c1").put("revierId", "7").put("uploaded", false));
        }
        // Stored under c1/cyteRel, the key for contract c1 from launch(). It is committed
        // synchronously, so the entry is in place when the screen reads it on opening.
        app.getSharedPreferences(app.getString(R.string.preference_jsonArray_cyteRel), Context.MODE_PRIVATE).edit()
                .putString("c1/cyteRel", pictures.toString()).commit();
    }

    /** What the upload button does once the check has passed. */
    private static void upload(CyteRelActivity activity) {
        // The task runs on the real AsyncTask pool, so callers wait for its effect with
        // waitUntil().
        CyteRelActivity.UploadFragment fragment = CyteRelActivity.getUploadFragment(activity);
        new CyteRelActivity.UploadFragment.UploadTask(fragment)
                .execute(new JSONArray[]{CyteRelActivity.UploadFragment.getUploadData(fragment)});
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void instructionsUploadAndMapTabsShowTheServersSpots() {
        CyteRelActivity activity = open();

        // There are three tabs with instructions first, and the map holds the one seeded spot
        // under a single title.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(app.getString(R.string.instructions), activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Blue Cave", activity.mapFragment.spots.get(0).placeName);
        assertEquals(1, activity.mapFragment.titles.size());
    }

    @Test
    public void cameraPhotoIsNamedAndKeptWithTheDevicePosition() throws Exception {
        deviceWithGps();
        CyteRelActivity activity = open();

        // takePicture starts the capture intent for a result. The test then writes the photo file
        // at photoUri itself, as a camera app would.
        activity.takePicture();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writeJpeg(new File(activity.photoUri.getPath()), null);
        // The result carries no data, so the screen must read the file at photoUri.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        name("Reef");

        JSONObject saved = CyteRelActivity.pictureArray.getJSONObject(0);
        assertEquals("Reef", saved.getString("name"));
        // The saved latitude 43.8 is the device fix from deviceWithGps(), because the written file
        // had no position.
        assertEquals(43.8, saved.getDouble("lat"), 1e-9);
        assertEquals("Reef", CyteRelActivity.items.get(0).text);
        // The device position is also written into the photo's EXIF; the 1e-4 tolerance allows for
        // the rational degree values EXIF stores.
        assertEquals(43.8, new ExifInterface(activity.photoUri.getPath()).getLatLong()[0], 1e-4);
        // The pending-upload counter shows one picture.
        assertEquals("1", ((TextView) activity.findViewById(R.id.textView_upload_all_images_count)).getText());
    }

    @Test
    public void galleryPhotoIsKeptWithItsOwnGpsPosition() throws Exception {
        deviceWithGps();
        CyteRelActivity activity = open();
        File picture = File.createTempFile("gallery", ".jpg");
        writeJpeg(picture, new double[] { 44.5, 14.5 });

        tap(activity, R.id.fab_choose_from_gallery);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryWith(picture)));
        name("Lagoon");

        JSONObject saved = CyteRelActivity.pictureArray.getJSONObject(0);
        assertEquals("Lagoon", saved.getString("name"));
        // The saved position is the picture's own 44.5, 14.5, not the device's 43.8, 15.3.
        assertEquals(44.5, saved.getDouble("lat"), 1e-4);
        assertEquals(14.5, saved.getDouble("lon"), 1e-4);
    }

    @Test
    public void galleryPhotoWithoutGpsIsRefused() throws Exception {
        deviceWithGps();
        CyteRelActivity activity = open();
        File picture = File.createTempFile("gallery", ".jpg");
        writeJpeg(picture, null);

        tap(activity, R.id.fab_choose_from_gallery);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryWith(picture)));

        // Without an EXIF position the picture is refused with a toast, the latest dialog is not
        // showing and nothing is saved.
        assertEquals(app.getString(R.string.image_has_no_gps_data), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, CyteRelActivity.pictureArray.length());
    }

    @Test
    public void deleteRemovesThePictureAfterConfirmation() throws Exception {
        savedPicture("Zadar", "Anchorage");
        CyteRelActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView_stick_and_click);

        // The list is sorted by name, the saved pictures keep their saving order.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pictures were saved as Zadar, then Anchorage. Sorted by name, Anchorage is row 0, so
        // confirming deletes it and Zadar is left first in both the list and the stored array.
        click(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Zadar", CyteRelActivity.items.get(0).text);
        JSONArray saved = new JSONArray(app.getSharedPreferences(app.getString(R.string.preference_jsonArray_cyteRel),
                Context.MODE_PRIVATE).getString("c1/cyteRel", null));
        assertEquals(1, saved.length());
        assertEquals("Zadar", saved.getJSONObject(0).getString("name"));
    }

    @Test
    public void uploadAllSendsPendingPicturesToTheServer() throws Exception {
        savedPicture("Reef");
        CyteRelActivity activity = open();

        upload(activity);
        // The upload runs in the background, so polling waits until the first stored picture is
        // flagged uploaded.
        waitUntil(() -> CyteRelActivity.pictureArray.optJSONObject(0).optBoolean("uploaded"));

        JSONArray spots = server.state().getJSONArray("cyteRel");
        // The server holds the seeded spot plus the uploaded picture, whose area comes from the
        // picture's revierId.
        assertEquals(2, spots.length());
        assertEquals("Reef", spots.getJSONObject(1).getString("place_name"));
        assertEquals("7", spots.getJSONObject(1).getString("revier_id"));
        assertTrue(CyteRelActivity.items.get(0).selected);
    }

    @Test
    public void refreshPutsNewSpotsOnTheMap() throws Exception {
        CyteRelActivity activity = open();
        // Seeding after open changes only what the next fetch returns.
        server.seed(new JSONObject().put("cyteRel", new JSONArray().put(spot("Old Mill", 43.2, 16.0))));

        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // After the refresh the map holds two spots, and its titles hold the new spot's image URL
        // as a value.
        waitUntil(() -> activity.mapFragment.spots.size() == 2);

        assertTrue(activity.mapFragment.titles.containsValue(server.url() + "/files/Old Mill"));
    }

    @Test
    public void afterTenDaysPhotosAndUploadsAreRefused() throws Exception {
        deviceWithGps();
        savedPicture("Reef");
        CyteRelActivity activity = open();

        tap(activity, R.id.imageView_click);
        // The check-in lies eleven days back, so tapping the capture view starts nothing and a
        // toast says the feature is off.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.stick_and_click_deactivated), ShadowToast.getTextOfLatestToast());

        // Reset so the next assertion cannot pass on the first toast.
        ShadowToast.reset();
        tap(activity, R.id.button_upload_all_images);
        assertEquals(app.getString(R.string.stick_and_click_deactivated), ShadowToast.getTextOfLatestToast());
        // Only the seeded spot is on the server: the picture was not sent.
        assertEquals(1, server.state().getJSONArray("cyteRel").length());
    }

    @Test
    public void uploadRefusedByTheServerKeepsThePicturePending() throws Exception {
        savedPicture("Reef");
        CyteRelActivity activity = open();
        // Changed after opening, so loading used the seeded user and only the upload is sent as an
        // unknown one.
        ApiClient.userAuth = "stranger";

        upload(activity);
        // Waits for any toast, which the failed upload shows.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(1, server.state().getJSONArray("cyteRel").length());
        assertFalse(CyteRelActivity.pictureArray.getJSONObject(0).optBoolean("uploaded"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.textView_upload_all_images_count)).getText());
    }

    @Test
    public void aListCachedLessThanADayAgoIsShownWithoutAskingTheServer() throws Exception {
        // The time is in seconds: one hour (3600 s) before now, well under a day (86400 s).
        JSONObject cached = new JSONObject().put("error", false).put("time", System.currentTimeMillis() / 1000 - 3600)
                .put("cyteRel", new JSONArray().put(spot("Cached Bay", 43.3, 16.3)));
        app.getSharedPreferences(app.getString(R.string.preference_jsonStrings), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.jsonString_stick_and_click), cached.toString()).commit();

        CyteRelActivity activity = open();

        // Only the cached spot is shown, not the server's seeded one, so no fetch took place.
        assertEquals(1, activity.mapFragment.spots.size());
        assertEquals("Cached Bay", activity.mapFragment.spots.get(0).placeName);
    }

    @Test
    public void anEmptyNameSavesNothingAndDecliningDeletesTheCameraFile() throws Exception {
        CyteRelActivity activity = open();
        File shot = File.createTempFile("shot", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // Called directly with a fresh bitmap and file, without going through the camera or the
        // gallery.
        activity.showNameDialog(bitmap, shot, null);
        name("");
        // An empty name is refused with a toast and nothing is stored.
        assertEquals(app.getString(R.string.stick_and_click_need_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, CyteRelActivity.pictureArray.length());

        activity.showNameDialog(bitmap, shot, null);
        // Declining the dialog deletes the file it was given.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(shot.exists());
    }

    @Test
    public void pendingPicturesSortBeforeUploadedOnesThenByName() {
        List<MarkerItem> items = new ArrayList<>(Arrays.asList(new MarkerItem(null, "Bay", true),
                new MarkerItem(null, "Zadar", false), new MarkerItem(null, "Anchorage", false)));

        // Bay is flagged true and the other two false. The false ones come first by name,
        // Anchorage then Zadar, and Bay comes last even though its name sorts before Zadar.
        Collections.sort(items, new PictureComparator(null));

        assertEquals("Anchorage Zadar Bay", items.get(0).text + " " + items.get(1).text + " " + items.get(2).text);
    }

    @Test
    public void withTheServerUnreachableAtFirstStartTheTabsComeWithARefresh() {
        CyteRelActivity.json = null; // a first start: no spots in memory from an earlier test
        System.setProperty("backend.url", "http://127.0.0.1:1"); // nothing answers there
        CyteRelActivity activity = launch();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        // The fetch failed, so no tabs are built.
        assertEquals(0, activity.tabLayout.getTabCount());

        // Restoring the URL before refreshing lets the second fetch reach the server.
        System.setProperty("backend.url", server.url());
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> activity.mapFragment != null && activity.mapFragment.map != null);
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Blue Cave", activity.mapFragment.spots.get(0).placeName);
    }

    @Test
    public void afterRecreationAPictureIsStillRemoved() throws Exception {
        savedPicture("Zadar", "Anchorage");
        open();
        // Recreation replaces the activity, and the controller's get() then returns the new
        // instance, whose views and listeners the test uses.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CyteRelActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_stick_and_click);

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(DialogInterface.BUTTON_POSITIVE);

        // One picture remains and the counter shows it, so the recreated screen's delete acts on
        // the current static picture data.
        assertEquals(1, CyteRelActivity.pictureArray.length());
        assertEquals("1", ((TextView) activity.findViewById(R.id.textView_upload_all_images_count)).getText());
    }
}
