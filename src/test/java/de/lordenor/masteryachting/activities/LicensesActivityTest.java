/*
 * Exercises the licence photo screen for contract "4711" against a seeded backend and a per-test
 * Realm in which customer "c9" owns that contract. setUp sets the shared ApiClient.userAuth to the
 * token the seed assigns to that address, clears FileProvider's static root cache and registers a
 * camera component so capture intents resolve. It then builds the activity with the contract
 * number extra and drains the main looper. Photos enter through activity results, either a
 * captured file or a picked gallery file. The tests then check saved file names, the displayed
 * image, the document link stored on the server and deletion.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ApiClient;
import app.booking.model.Contract;
import app.booking.model.Customer;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicensesActivityTest {
    private BackendServer server;
    private Realm realm;
    private LicensesActivity activity;

    @Before
    public void setUp() throws Exception {
        // The seed links the email, address "c9" and token "tok", and gives contract "4711" an
        // empty documents object that the upload test later finds filled. "c9" is also the prefix
        // of the folders that hold the saved files.
        server = BackendServer.start().seed(new JSONObject("{customers:[{email:'ann@example.org', addresses:[{id:'c9',"
                + " userAuth:'tok'}]}], contracts:[{owner:'tok', contractNumber:'4711', contractDetails:{documents:{}}}]}"));
        System.setProperty("backend.url", server.url());
        ApiClient.userAuth = "tok";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("licences" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule()).build());
        realm = Realm.getDefaultInstance();
        // The contract is built unmanaged, copied in with copyToRealmOrUpdate and added to the
        // customer's contracts. The same contract number is passed as the intent extra below.
        realm.executeTransaction(r -> {
            Contract contract = new Contract();
            contract.setId("42");
            contract.setContractNumber("4711");
            Customer customer = r.createObject(Customer.class, "c9");
            customer.getContracts().add(r.copyToRealmOrUpdate(contract));
        });
        // FileProvider keeps its roots in a static cache, made with an earlier test's folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so setAccessible is required. Because the field is static, get(null)
        // reads it without an instance.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // The package manager shadow learns of one camera component whose filter matches
        // ACTION_IMAGE_CAPTURE in the default category, so the capture intent has somewhere to
        // resolve.
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        Intent intent = new Intent(app, LicensesActivity.class).putExtra("contract_number", "4711");
        activity = Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();
        // Draining the looper lets the activity finish its initial load before any test touches
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        realm.close();
        server.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Presses the given button on the latest dialog, then drains the main looper so the work it
     * posts runs.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoIsSavedUploadedAndDeletedOnLongPress() throws Exception {
        RecyclerView licences = activity.findViewById(R.id.recyclerView_sl);
        // Clicking the first row and confirming the dialog starts image capture for a result.
        licences.getChildAt(0).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The test plays the camera by writing a 40x30 JPEG to the file behind photoUri before
        // reporting RESULT_OK.
        try (FileOutputStream out = new FileOutputStream(activity.photoUri.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The captured photo is saved with index 0 and the sailing-licence suffix.
        File saved = LicensesActivity.getLicenseFiles(activity).get(0);
        assertEquals("0_sailing_license.jpg", saved.getName());
        ImageView shown = licences.getChildAt(0).findViewById(R.id.imageView_license);
        // The drawable can arrive later than one looper drain. The loop therefore polls up to 100
        // times, sleeping and advancing the looper 20 ms each round, which allows about two
        // seconds in total.
        for (int i = 0; i < 100 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        shadowOf(Looper.getMainLooper()).idle();
        // the licence keeps its proportions at the row height, so the add item stays beside it
        assertEquals(shown.getHeight() * 4 / 3, shown.getWidth(), 1);
        // The add item at adapter position 1 must end within the list's width.
        assertTrue(licences.findViewHolderForAdapterPosition(1).itemView.getRight() <= licences.getWidth());
        assertTrue(saved.getParentFile().getName().endsWith("c9_SailingLicenses"));
        synchronized (server) {
            // Read under the server's monitor, the contract's driversLicense document holds a path
            // containing "/files/", showing the upload reached the backend.
            JSONObject documents = server.state().getJSONArray("contracts").getJSONObject(0)
                    .getJSONObject("contractDetails").getJSONObject("documents");
            assertTrue(documents.getString("driversLicense").contains("/files/"));
        }

        // A long press on the same row, confirmed in the dialog, deletes the file from disk and
        // from the licence file list.
        licences.getChildAt(0).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals(0, LicensesActivity.getLicenseFiles(activity).size());
    }

    @Test
    public void cancelledCaptureRemovesTheEmptyFile() {
        // With type 1 selected, files are listed by getDocumentFiles. A cancelled capture must
        // delete the file photoUri pointed at, so no empty file remains.
        LicensesActivity.setSelectedType(activity, 1);
        LicensesActivity.takePicture(activity);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(new File(activity.photoUri.getPath()).exists());
        assertEquals(0, LicensesActivity.getDocumentFiles(activity).size());
    }

    @Test
    public void galleryImageIsNumberedAfterTheHighestFile() throws Exception {
        // A file numbered 2 already in the radio-certificate folder makes the next number 3 rather
        // than 0. An empty file from createNewFile is enough for the numbering.
        File dir = activity.getDir("c9_RadioCommunicationCertificates", Context.MODE_PRIVATE);
        new File(dir, "2_radio_communication_certificate.jpg").createNewFile();
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LicensesActivity.setSelectedType(activity, 1);
        // The result is delivered directly with request code 11 and the picked file's file URI as
        // its data.
        activity.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File saved = LicensesActivity.getDocumentFiles(activity).get(0);
        assertEquals("3_radio_communication_certificate.jpg", saved.getName());
    }
}
