/*
 * Lets the user edit one entry of a stored voyage and attach photos, videos or imported media to
 * it. The voyage is looked up by the intent's "id", the entry is picked by "waypointPosition", and
 * both go to a WaypointDetailsLayout, which shows and saves the edits. Capture and import start
 * other apps through startActivityForResult with request codes 10 (photo), 11 (video) and 12
 * (import), and every such result goes back to the layout. Permission requests go first: a granted
 * result for code 2 starts the photo capture and one for code 4 opens the media picker, so those
 * actions only run after the user has answered the permission prompt.
 */
package de.lordenor.masteryachting.torrarex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.model.realm.support.AppUtils;
import app.PoiRepository;
import app.torrarex.map.AudioPermissionDialogListener;
import app.torrarex.map.PhotoPermissionDialogListener;
import app.torrarex.map.StoragePermissionDialogListener;
import app.torrarex.map.WaypointActionListener2;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.views.WaypointDetailsLayout;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;

public class EditWaypointActivity extends AppCompatActivity {

    private static final String TAG = EditWaypointActivity.class.getSimpleName();
    public SharedPreferences preferences;
    public Voyage cruise;
    public LogEntry waypoint;
    public WaypointDetailsLayout waypointDetailsLayout;

    // Entry points for the listeners living outside this class.
    public static void runRequestStoragePermission(EditWaypointActivity activity) {
        activity.requestStoragePermission();
    }

    public static void runCapturePhoto(EditWaypointActivity activity) {
        activity.capturePhoto();
    }

    public static void runCaptureVideo(EditWaypointActivity activity) {
        activity.captureVideo();
    }

    public static void runRequestImportPermission(EditWaypointActivity activity) {
        activity.requestImportPermission();
    }

    public static void runRequestAudioPermission(EditWaypointActivity activity) {
        activity.requestAudioPermission();
    }

    /**
     * Builds a camera intent that writes a full-size image into a fresh file. It does nothing at
     * all when no app can handle image capture, and it shows an error toast when the file cannot
     * be created.
     */
    public final void capturePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                // The file name prefix joins the voyage name and the entry's date in milliseconds,
                // for example "Baltic" and 42 give "Baltic_42_", and the file gets a ".jpg"
                // suffix.
                imageFile = AppUtils.createImageFile(getString(R.string.app_name), cruise.getName()+"_"+waypoint.getDate().getTime()+"_", ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (imageFile != null) {
                // The layout gets the plain file URI before the camera starts, so it has the
                // file's location when request 10 returns.
                waypointDetailsLayout.setTempUri(Uri.fromFile(imageFile));
                // The camera app receives a content URI from the FileProvider under this authority
                // rather than the file URI, and the authority must match the provider declared for
                // the app.
                Uri photoUri = FileProvider.getUriForFile(this, "de.lordenor.masteryachting", imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 10);
            } else {
                Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void captureVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop after 10 seconds. No output
        // location is given, so the camera app chooses where the video is stored.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture and import codes started in this class are handed to the layout; other
        // codes only reach the superclass.
        if (requestCode == 10 || requestCode == 11 || requestCode == 12) {
            waypointDetailsLayout.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_waypoint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.desc_edit_waypoint);

        // Both extras default to -1 when the launching intent omits them.
        long id = getIntent().getLongExtra("id", -1);
        int waypointPosition = getIntent().getIntExtra("waypointPosition", -1);

        PoiRepository cruiseRepository = new PoiRepository();
        cruise = cruiseRepository.findPoiById(id);
        cruiseRepository.realm.close();

        RealmList<LogEntry> waypoints = cruise.getEntries();
        waypoint = waypoints.get(waypointPosition);
        waypointDetailsLayout = findViewById(R.id.layout_waypoint_details);
        waypointDetailsLayout.setCruiseEntity(cruise);
        waypointDetailsLayout.setWaypointDetails(waypoint);
        // The action listener gets this activity so that it can reach the public capture and
        // permission methods from outside the class.
        waypointDetailsLayout.setMediaSelectionListener(new WaypointActionListener2(this));

        preferences = getSharedPreferences(getString(R.string.preference_torrarex), Context.MODE_PRIVATE);
        // The tutorial overlay appears only once, because the flag is saved as soon as the overlay
        // is built, even if the user closes the screen right away.
        if (!preferences.getBoolean("tutorialCompleteEdit", false)) {
            ShowcaseView showcaseView = new ShowcaseView.Builder(this).build();
            showcaseView.setTarget(Target.NONE);
            showcaseView.setStyle(R.style.CustomShowcaseTheme);
            showcaseView.setContentTitle(getString(R.string.torrarex_tutorial_waypoint_title));
            showcaseView.setContentText(getString(R.string.torrarex_tutorial_edit_waypoint_text));
            preferences.edit().putBoolean("tutorialCompleteEdit", true).apply();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 2: {
                // Code 2 comes from requestStoragePermission, which asks for storage, coarse
                // location and fine location, and the photo is taken only when all three were
                // granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    capturePhoto();
                }
                break;
            }

            case 4: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Code 4 comes from requestImportPermission; once storage access is granted,
                    // the system content picker opens with request code 12.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    // From KitKat on, a wildcard type combined with EXTRA_MIME_TYPES lets the
                    // picker offer both images and videos; older versions get only a video filter.
                    if(currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT){
                        intent.setType("*/*");
                        String[] mimeTypes = new String[]{"image/*","video/*"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    } else {
                        intent.setType("video/*");
                    }
                    // Limits the picker to content already on the device.
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 12);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Edited text is saved each time the activity leaves the screen, so leaving through back,
        // home or another app keeps the changes.
        waypointDetailsLayout.saveEditedTexts();
    }

    public final void requestStoragePermission() {
        // When the system says a rationale should be shown, a dialog explains the need first and
        // its OK listener takes over; otherwise the request goes out directly with code 2.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_request)
                    .setMessage(R.string.permission_write_external_storage_rationale)
                    .setPositiveButton(android.R.string.ok, new PhotoPermissionDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            // The order here is the order of grantResults checked in onRequestPermissionsResult
            // case 2.
            final String[] PERMISSIONS_STORAGE = {
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
            };
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 2);
        }
    }

    public final void requestAudioPermission() {
        // The rationale dialog appears if either permission needs one; otherwise both are
        // requested together with code 8.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_request)
                    .setMessage(R.string.permission_record_audio_rationale)
                    .setPositiveButton(android.R.string.ok, new AudioPermissionDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    8);
        }
    }

    public final void requestImportPermission() {
        // The direct request uses code 4, whose granted result opens the media picker in
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_request)
                    .setMessage(R.string.permission_write_external_storage_rationale)
                    .setPositiveButton(android.R.string.ok, new StoragePermissionDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        }
    }
}
