/*
 * Shows one cruise, loaded by id from a Realm-backed repository, as a seven-tab pager, and lets
 * the user add waypoints at the current location: plain waypoints, photos, short videos, and
 * highlights checked against nearby points returned by a server. A one-second location
 * subscription feeds lastLocation, and canAddWaypoint gates every creation path on that location
 * and on the cruise end date. createWaypoint derives a new entry and addWaypoint stores it, then
 * starts background geocoding and weather tasks. Shake capture, a barometer feed, a tracking
 * service, KML export and showcase tutorials share one preferences file and the public activity
 * fields.
 */
package de.lordenor.masteryachting.torrarex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import de.lordenor.masteryachting.R;

import app.model.realm.support.AppUtils;
import app.PoiRepository;
import app.booking.model.Customer;
import app.torrarex.map.ChoiceSelectListener;
import app.torrarex.map.ClosePopupListener;
import app.torrarex.map.CommunityFragment;
import app.torrarex.map.CreateWaypointListener;
import app.torrarex.map.CruiseDetailsFragment;
import app.torrarex.map.CruiseEndedListener;
import app.torrarex.map.CruiseFragment;
import app.torrarex.map.DeleteFileListener;
import app.torrarex.map.DetailsClickListener;
import app.torrarex.map.DetailsTabSelectedListener;
import app.torrarex.map.DialogDismissListener;
import app.torrarex.map.DismissOverlayListener;
import app.torrarex.map.ListChangeObserver;
import app.torrarex.map.LocationPermissionListener;
import app.torrarex.map.LocationSettingsSuccessListener;
import app.torrarex.map.LocationUpdateCallback;
import app.torrarex.map.WaypointMapFragment;
import app.torrarex.map.RefreshClickListener;
import app.torrarex.map.RequestLocationPermissionListener;
import app.torrarex.map.RequestStoragePermissionListener;
import app.torrarex.map.RequiredFieldsWatcher;
import app.torrarex.map.ResolutionFailureListener;
import app.torrarex.map.ResolvableFailureListener;
import app.torrarex.map.TorrarexApi;
import app.torrarex.map.TorrarexApi.PostEndpoint;
import app.torrarex.map.TorrarexMapFragment;
import app.torrarex.map.TorrarexSettingsFragment;
import app.torrarex.map.TorrarexSummaryFragment;
import app.torrarex.map.SaveClickListener;
import app.torrarex.map.SaveHighlightListener;
import app.torrarex.map.SetRequestCodeListener;
import app.torrarex.map.SettingsSuccessListener;
import app.torrarex.map.ShowWaypointsClickListener;
import app.torrarex.map.StoragePermissionListener;
import app.torrarex.map.TokenCompleteListener;
import app.torrarex.map.TrackingToggleListener;
import app.torrarex.map.UploadFragment;
import app.torrarex.map.WaypointSelectListener;
import app.torrarex.map.WaypointTutorialClickListener;
import app.torrarex.map.WeatherFragment;
import app.torrarex.map.CruiseFragment.CruiseFragmentFactory;
import app.torrarex.map.CruiseDetailsFragment.Factory;
import app.torrarex.map.TorrarexSummaryFragment.SummaryFactory;
import app.torrarex.map.UploadFragment.UploadFragmentFactory;
import app.logbook.model.LogEntry;
import app.logbook.model.Marina;
import app.logbook.model.Voyage;
import app.ui.misc.ImageArrayAdapter;

import io.realm.RealmList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorrarexDetailsActivity extends AppCompatActivity implements SensorEventListener {

    public static final String TAG = TorrarexDetailsActivity.class.getSimpleName();

    /**
     * The cruise on screen. onCreate returns early without setting it when no matching cruise
     * exists, so only onDestroy and deleteWaypoint guard against null; every other method assumes
     * it is loaded.
     */
    public Voyage cruise;
    public PoiRepository cruiseRepository;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    public SharedPreferences preferences;
    /**
     * Static so the static GeocodeTask can reach it from its background thread. Each onCreate
     * replaces it with a Geocoder built on the newest activity instance.
     */
    public static Geocoder geocoder;
    public LocationCallback locationCallback;
    public CompoundButton.OnCheckedChangeListener trackingSwitchListener;
    public Switch trackingSwitch;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * The newest known fix, null until one is set. It is carried across recreation through the
     * saved state. canAddWaypoint refuses while it is null, which lets createWaypoint,
     * saveCapturedImage and sendHighlightToServer read it without checks.
     */
    public Location lastLocation;
    /**
     * -1 means no id was given. onCreate then falls back to the saved state, and if that also
     * gives -1 it returns to the main activity.
     */
    public long cruiseId;
    /**
     * Size limit passed to AppUtils.loadScaledBitmap for every captured photo. It is read from its
     * own preferences file and defaults to 1600.
     */
    public int maxImageSize;
    public RealmList<LogEntry> waypoints;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * A file: Uri for the photo file created by startCameraIntent. onActivityResult uses its path
     * to rescale or delete the file, and clears it after request codes 11 and 13.
     */
    public Uri imageUri;
    /**
     * The highlight category chosen before a code-13 capture. It is set through the static
     * accessor at the end of the class and cleared when that capture is canceled.
     */
    public LogEntry.PlaceType pendingHighlightType;
    /**
     * Mirrors the preference "activeTrackingCruise", with -1 meaning no cruise is tracked. onStart
     * reloads it, settings resolution 17 sets it to this cruise, and stopping tracking resets it
     * to -1.
     */
    public long activeTrackingCruiseId;
    /**
     * The showcase currently on screen. onStart checks it so that a repeated onStart in the same
     * instance does not stack a second welcome showcase.
     */
    public ShowcaseView tutorialShowcase;
    /**
     * True from the start of a capture flow until its permission result or activity result
     * arrives. onSensorChanged checks it, so a shake that keeps going does not open a second
     * camera.
     */
    public boolean photoPending = false;
    // shake
    public SensorManager sensorManager;
    /**
     * Decaying sum of changes in acceleration magnitude. onSensorChanged starts a capture when it
     * rises above shakeThreshold.
     */
    public float shakeScore;
    /**
     * Set by applyShakeSensitivity from the sensitivity preference. A lower value means a lighter
     * shake is enough to trigger.
     */
    public int shakeThreshold;
    /**
     * Magnitudes of the last two accelerometer readings in m/s². Their difference is the delta
     * added to shakeScore.
     */
    public float currentAcceleration, previousAcceleration;
    // fragments
    public CruiseFragment cruiseFragment;
    public TorrarexSummaryFragment summaryFragment;
    public WeatherFragment weatherFragment;
    public UploadFragment uploadFragment;
    public CruiseDetailsFragment cruiseDetailsFragment;
    public CommunityFragment communityFragment;
    public TorrarexSettingsFragment settingsFragment;
    /**
     * Latest device pressure in hPa, or -1 while no reading has arrived. createWaypoint stores it
     * only when it is not -1.
     */
    public float barometerPressure = -1;

    /**
     * Setup order matters. The cruise id and the cruise must resolve before any view reads cruise,
     * and both early returns leave the activity with no fragments or sensors set up. Location,
     * sensor and pager wiring follow, and the pager comes last because its fragments read those
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_viewpager);
        cruiseRepository = new PoiRepository();

        // The launching intent normally supplies the id. The saved state is only consulted when
        // the intent gives none.
        cruiseId = getIntent().getLongExtra("id", -1);
        if (savedInstanceState != null) {
            // Restoring the last fix lets a waypoint be added right after a rotation, without
            // waiting for a new location update.
            lastLocation = savedInstanceState.getParcelable("lastLocation");
        }

        if (cruiseId == -1) {
            if (savedInstanceState != null) {
                cruiseId = savedInstanceState.getLong("id", -1);
            }
            if (cruiseId == -1) {
                AppUtils.restartToMainActivity(this);
                return;
            }
        }

        // A cruise deleted since launch yields null here. The early return then stops setup before
        // any field is dereferenced.
        cruise = cruiseRepository.findPoiById(cruiseId);
        if (cruise == null) {
            AppUtils.restartToMainActivity(this);
            return;
        }
        waypoints = cruise.getLogEntries();
        setTitle(cruise.getTitle());
        PoiRepository.seedPoisFromAssets(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_tablayout_viewpager));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = findViewById(R.id.tabLayout_tablayout_viewpager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTorrarex));
        tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.colorDisabledDarkText),
                ContextCompat.getColor(this, R.color.colorPrimaryDarkText));
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        viewPager = findViewById(R.id.viewPager_tablayout_viewpager);
        geocoder = new Geocoder(this);
        // contract details header
        TextView textView = findViewById(R.id.textView_contract_details);
        // The header shows the date range as "start - end" in dd.MM.yyyy, for example "01.06.2024
        // - 14.06.2024", followed by vessel and marina names.
        textView.setText(getString(R.string.contract_details,
                dateFormat.format(cruise.getStartDate()) + " - " + dateFormat.format(cruise.getEndDate()),
                cruise.getVesselName(),
                cruise.getMarinaName()));
        SharedPreferences imagePreferences = getSharedPreferences(
                getString(R.string.preference_max_image_size), MODE_PRIVATE);
        maxImageSize = imagePreferences.getInt(getString(R.string.savedImageSize), 1600);
        preferences = getSharedPreferences(getString(R.string.preference_torrarex), Context.MODE_PRIVATE);
        // After recreation the FragmentManager has already restored the pager's fragments.
        // Fetching them by the keys that onSaveInstanceState wrote keeps the fields pointing at
        // the attached instances. Fresh ones would never be handed to the pager, because
        // FragmentPagerAdapter reuses existing fragments by tag.
        if (savedInstanceState == null) {
            cruiseFragment = CruiseFragmentFactory.newInstance();
            summaryFragment = SummaryFactory.newInstance();
            weatherFragment = WeatherFragment.newInstance();
            uploadFragment = UploadFragmentFactory.newInstance();
            cruiseDetailsFragment = Factory.newInstance();
            communityFragment = CommunityFragment.newInstance();
            settingsFragment = TorrarexSettingsFragment.newInstance();
        } else {
            cruiseFragment = (CruiseFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentCruise");
            summaryFragment = (TorrarexSummaryFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentSummary");
            weatherFragment = (WeatherFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentWeather");
            uploadFragment = (UploadFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentUpload");
            cruiseDetailsFragment = (CruiseDetailsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentCruiseDetails");
            communityFragment = (CommunityFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentCommunity");
            settingsFragment = (TorrarexSettingsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragmentSettings");
        }

        // location updates
        locationRequest = new LocationRequest();
        // One-second, high-accuracy updates while this screen is resumed. The same request is the
        // only entry of locationSettingsRequest, which subscribeLocationUpdates checks against the
        // device settings.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        LocationRequest request = locationRequest;
        if (request != null) {
            locationRequests.add(request);
        }
        locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
        locationCallback = new LocationUpdateCallback(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shakeScore = 0;
        // Both magnitudes start at standard gravity, about 9.81, so a device at rest gives a first
        // delta near zero and does not count as a shake.
        currentAcceleration = SensorManager.GRAVITY_EARTH;
        previousAcceleration = SensorManager.GRAVITY_EARTH;

        // Opening before the start date shows a test-mode notice, and opening after the end date
        // shows an ended notice. Either way the screen stays usable; only canAddWaypoint enforces
        // the end date.
        Date now = new Date();
        if (now.getTime() < cruise.getStartDate().getTime()) {
            String start = dateFormat.format(cruise.getStartDate());
            String end = dateFormat.format(cruise.getEndDate());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.torrarex_test_mode, start, start, end));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        } else if (now.getTime() > cruise.getEndDate().getTime()) {
            String ending = dateFormat.format(cruise.getEndDate());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.torrarex_cruise_ended, ending));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }

        cruiseRepository.removeExpiredEntries(cruise);

        // The observer stays on the list until onDestroy removes all change listeners. That
        // removal must happen before the Realm is closed.
        waypoints.addChangeListener(new ListChangeObserver(this));

        // detailTabs
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                getString(R.string.my_cruise),
                getString(R.string.summary),
                getString(R.string.weather),
                getString(R.string.torrarex_upload),
                getString(R.string.cruise_details),
                getString(R.string.website),
                getString(R.string.settings));
        // The tab order here fixes the indexes used elsewhere: weather is tab 2, upload tab 3 and
        // settings tab 6 in the tutorial methods.
        viewPager.setAdapter(adapter);
        // There are seven tabs, so a limit of 16 keeps every page alive. Other code here writes
        // straight into fragment fields, such as settingsFragment.currentPressureText and the
        // trackingSwitch in createFirstWaypoint. The tutorials also read each fragment's activity.
        // A lower limit could leave those fragments without views.
        viewPager.setOffscreenPageLimit(16);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new DetailsTabSelectedListener(this, viewPager));

        // search for a waypoint key
        String uuid = getIntent().getStringExtra("wp-uuid");
        // A waypoint uuid in the intent opens that waypoint's comments on top of this screen, once
        // the details are set up.
        if (uuid != null) {
            Intent commentsIntent = new Intent(this, WaypointCommentsActivity.class);
            commentsIntent.putExtra("waypoint_uuid", uuid);
            startActivity(commentsIntent);
        }
    }

    /**
     * The tracking switch is restored from the stored tracked-cruise id. setChecked runs before
     * the listener is attached, so restoring the state does not start or stop tracking.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_torrarex, menu);
        ViewGroup viewGroup = (ViewGroup) menu.findItem(R.id.action_toggle_tracking).getActionView();
        trackingSwitch = (Switch) viewGroup.getChildAt(0);
        trackingSwitch.setChecked(preferences.getLong("activeTrackingCruise", -1) == cruise.getId());
        trackingSwitchListener = new TrackingToggleListener(this);
        trackingSwitch.setOnCheckedChangeListener(trackingSwitchListener);
        return true;
    }

    /**
     * The add-waypoint item opens a dimmed popup offering four waypoint kinds. The image item goes
     * straight to the camera once permissions are in place. Up navigation behaves like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_add_waypoint:
                if (canAddWaypoint()) {
                    View popupView = View.inflate(this, R.layout.popup_torrarex_add_waypoint, null);
                    // 256 dp converted to pixels for this screen. For example, at a display
                    // density of 2.0 the popup is 512 px wide.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256,
                            getResources().getDisplayMetrics());
                    final PopupWindow popupWindow = new PopupWindow(popupView, width,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                    // PopupWindow elevation only exists from API 21, so older devices show the
                    // popup flat.
                    if (Build.VERSION.SDK_INT >= 21) {
                        popupWindow.setElevation(8);
                    }

                    // Each popup row gets its own listener, and each listener receives the popup
                    // window so it can close it.
                    popupView.findViewById(R.id.layout_highlight).setOnClickListener(
                            new ClosePopupListener(this, popupWindow));
                    popupView.findViewById(R.id.layout_image).setOnClickListener(
                            new StoragePermissionListener(this, popupWindow));
                    popupView.findViewById(R.id.layout_video).setOnClickListener(
                            new LocationPermissionListener(this, popupWindow));
                    popupView.findViewById(R.id.layout_normal).setOnClickListener(
                            new CreateWaypointListener(this, popupWindow));

                    // add gray overlay
                    ViewGroup container = (ViewGroup) getWindow().getDecorView().getRootView();
                    // A black layer at alpha 128 of 255, about half opacity, covers the decor
                    // view's overlay behind the popup. The activity is passed to
                    // DismissOverlayListener for when the popup closes.
                    ColorDrawable dim = new ColorDrawable(Color.BLACK);
                    dim.setBounds(0, 0, container.getWidth(), container.getHeight());
                    dim.setAlpha(128);
                    container.getOverlay().add(dim);
                    popupWindow.setOnDismissListener(new DismissOverlayListener(this));
                    popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                }
                return true;
            case R.id.action_add_image_waypoint:
                if (canAddWaypoint()) {
                    // The photo flow needs storage plus both location permissions, because
                    // saveCapturedImage writes the fix into the file. If any one is missing,
                    // request code 2 is used, and its result reopens the camera.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission();
                    } else {
                        startCameraIntent(11);
                    }
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * unregisterListener(this) without a sensor argument drops both the accelerometer and the
     * barometer. onResume registers them again according to the preferences. Location updates stop
     * here and restart through subscribeLocationUpdates in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // unregister shake sensor
        sensorManager.unregisterListener(this);
        // Unsubscribe from location updates.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission answer ends the capture flow that asked for it, so the next shake can
        // start a new one.
        photoPending = false;
        /*
         * Request for location permission.
         */
        if (requestCode == 1) {
            // Code 1 comes from requestLocationPermission with fine at index 0 and coarse at index
            // 1, so both results must be granted.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Besides resubscribing, this turns on the my-location layer of both map
                // fragments. Each map is touched only when its GoogleMap has already been created.
                subscribeLocationUpdates();
                // map fragment
                TorrarexMapFragment fragmentMap = cruiseFragment.getMapFragment();
                if (ContextCompat.checkSelfPermission(fragmentMap.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(fragmentMap.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    GoogleMap mapGoogleMap = fragmentMap.googleMap;
                    if (mapGoogleMap != null) {
                        mapGoogleMap.setMyLocationEnabled(true);
                    }
                }
                // my cruise
                WaypointMapFragment fragmentMyCruise = cruiseFragment.getMyCruiseFragment();
                if (ContextCompat.checkSelfPermission(fragmentMyCruise.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(fragmentMyCruise.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    GoogleMap cruiseGoogleMap = fragmentMyCruise.googleMap;
                    if (cruiseGoogleMap != null) {
                        cruiseGoogleMap.setMyLocationEnabled(true);
                    }
                }
            } else {
                Toast.makeText(this, R.string.permission_location_rationale_torrarex, Toast.LENGTH_LONG).show();
            }
        }

        // Request for permission to use the storage for use with the camera.
        if (requestCode == 2) {
            // Code 2 comes from requestStoragePermission with three permissions, and all three
            // must be granted. On success the photo flow continues with the camera. A denial
            // simply ends the flow.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startCameraIntent(11);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // if enabled, register shake sensor
        if (preferences.getBoolean("shakeAndTake", true)) {
            registerShakeSensor(true);
        }
        if (preferences.getBoolean("useDeviceBarometer", true)) {
            if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
                registerBarometer(true);
            } else {
                // On a device without a pressure sensor the preference is switched off for good.
                // From then on createWaypoint stores no device pressure, and the weather response
                // supplies it instead.
                preferences.edit().putBoolean("useDeviceBarometer", false).apply();
            }
        }

        subscribeLocationUpdates();
    }

    /**
     * The keys must match those read in onCreate. The id and the last fix are saved so a recreated
     * activity can reload the same cruise with a usable location.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("id", cruiseId);
        outState.putParcelable("lastLocation", lastLocation);
        getSupportFragmentManager().putFragment(outState, "fragmentCruise", cruiseFragment);
        getSupportFragmentManager().putFragment(outState, "fragmentSummary", summaryFragment);
        getSupportFragmentManager().putFragment(outState, "fragmentWeather", weatherFragment);
        getSupportFragmentManager().putFragment(outState, "fragmentUpload", uploadFragment);
        getSupportFragmentManager().putFragment(outState, "fragmentCruiseDetails", cruiseDetailsFragment);
        getSupportFragmentManager().putFragment(outState, "fragmentCommunity", communityFragment);
        getSupportFragmentManager().putFragment(outState, "fragmentSettings", settingsFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_PRESSURE:
                // The value is in hPa. The settings tab shows it rounded to whole numbers, so
                // 1013.4 appears as "1013 hPa". The label is only updated once the settings
                // fragment has created its view.
                barometerPressure = event.values[0];
                TorrarexSettingsFragment settings = settingsFragment;
                float pressure = barometerPressure;
                TextView barometerTextView = settings.currentPressureText;
                if (barometerTextView != null) {
                    barometerTextView.setText(String.format(Locale.getDefault(), "%.0f hPa", pressure));
                }
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // movement
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                previousAcceleration = currentAcceleration;
                // The magnitude of the acceleration vector is used, so the direction of the shake
                // does not matter. For example, x=3, y=4, z=12 gives 13.
                currentAcceleration = (float) Math.sqrt(x * x + y * y + z * z);
                float delta = currentAcceleration - previousAcceleration;
                // Each reading multiplies the old score by 0.9 and adds the new delta. Example:
                // from a score of 0 at rest, a jolt to 30 m/s² gives a delta of about 20.2 and a
                // score of 20.2. That exceeds the default threshold of 16, so a capture starts.
                shakeScore = shakeScore * 0.9f + delta;
                if (shakeScore > shakeThreshold) {
                    if (!photoPending) {
                        if (canAddWaypoint()) {
                            // The flag is set before the permission check, so that readings
                            // arriving while a dialog or the camera opens cannot trigger again.
                            photoPending = true;
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                requestStoragePermission();
                            } else {
                                startCameraIntent(11);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // can be safely ignored
    }

    /**
     * The waypoint list is fetched again from the repository. The stored tracked-cruise id is
     * dropped when TrackingService is not running, so a stale value cannot block starting tracking
     * on this or another cruise.
     */
    @Override
    public void onStart() {
        super.onStart();
        waypoints = cruiseRepository.findPoiById(cruiseId).getLogEntries();
        if (!AppUtils.isServiceRunning(this, TrackingService.class)) {
            preferences.edit().remove("activeTrackingCruise").apply();
        }
        // remember the id of the currently tracked cruise
        activeTrackingCruiseId = preferences.getLong("activeTrackingCruise", -1);
        // start interactive tutorial if not completed before
        if (!preferences.getBoolean("tutorialComplete", false) && tutorialShowcase == null) {
            // tutorialShowcase is set once the welcome showcase exists, so a later onStart in the
            // same instance does not stack a second one. tutorialComplete is only set in
            // showTorrarexTutorial.
            showWelcomeTutorial();
        }
    }

    /**
     * Change listeners go first because they cannot be removed once the Realm is closed. cruise is
     * null when onCreate returned early. cruiseRepository is created before either early return,
     * so the close below always has a Realm.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Voyage cruise = this.cruise;
        if (cruise != null) {
            // remove all change listeners of the log entries
            RealmList<LogEntry> entries = cruise.getLogEntries();
            entries.removeAllChangeListeners();
        }
        cruiseRepository.realm.close();
    }

    /**
     * While the web tab is visible, Back steps through the web view's history. Only when there is
     * no earlier page does it fall through to the normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && communityFragment.isVisible()) {
            WebView webView = communityFragment.webView;
            if (webView != null && webView.canGoBack()) {
                communityFragment.webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Waypoints are refused once the end date is more than 72 hours past: -1000*60*60*72 is
     * -259,200,000 ms. For example, ending 80 hours ago gives about -288,000,000, which is below
     * that, so the ended dialog appears. Without a location fix, a wait message appears instead.
     */
    public boolean canAddWaypoint() {
        // check if contract ended
        if ((cruise.getEndDate().getTime() - new Date().getTime()) < -1000 * 60 * 60 * 72) {
            // this cruise ended more than 3 days ago
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.torrarex_cruise_ended, dateFormat.format(cruise.getEndDate())));
            builder.setPositiveButton(android.R.string.ok, null);
            // The neutral button hands the decision to CruiseEndedListener with this activity.
            builder.setNeutralButton(R.string.torrarex_app, new CruiseEndedListener(this));
            builder.show();
            return false;
        }

        // check if a location is available
        if (lastLocation == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.no_location_data_please_wait);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
            return false;
        }
        return true;
    }

    /**
     * The "add first waypoints" hint of the waypoint list starts the first waypoint.
     */
    public void addFirstWaypoint() {
        createFirstWaypoint();
    }

    /**
     * The first waypoint gets a fixed title and description. If no cruise is tracked yet it also
     * starts tracking, and then shows a confirmation dialog.
     */
    public void createFirstWaypoint() {
        if (!canAddWaypoint()) {
            return;
        }
        LogEntry firstWaypoint = createWaypoint();
        firstWaypoint.setTitle(getString(R.string.torrarex_first_waypoint_title));
        firstWaypoint.setDescription(getString(R.string.torrarex_first_waypoint_description));
        addWaypoint(firstWaypoint);
        AppUtils.logEvent(this, "waypoint_created", "type", "first");
        // start tracking if no cruise is tracked yet
        if (activeTrackingCruiseId == -1 && startOrStopTracking(true)) {
            // Both the menu switch and the settings tab switch are set with their listeners
            // detached, so mirroring the new state does not call startOrStopTracking a second
            // time.
            setTrackingSwitchChecked(true);
            TorrarexSettingsFragment settings = settingsFragment;
            settings.trackingSwitch.setOnCheckedChangeListener(null);
            settings.trackingSwitch.setChecked(true);
            settings.trackingSwitch.setOnCheckedChangeListener(settings.trackingCheckedListener);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.great);
        builder.setMessage(R.string.torrarex_waypoint_info);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * Request codes: 11 is a photo waypoint, 12 a video waypoint, 13 a photo for a highlight, 16
     * the settings resolution for live location updates, and 17 the settings resolution for
     * starting the tracking service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                // An early return below must not leave shake-to-capture blocked.
                photoPending = false;
                // image capture
                if (resultCode == RESULT_OK) {
                    if (imageUri == null) return;
                    // The camera wrote a full-size file to imageUri. It is read back scaled to
                    // maxImageSize, then saveCapturedImage writes it over the same path.
                    Bitmap capturedImage = AppUtils.loadScaledBitmap(this, imageUri, maxImageSize, true);
                    if (capturedImage == null) return;
                    File imageFile = saveCapturedImage(imageUri, capturedImage);
                    if (imageFile == null) return;
                    // create a waypoint with valid location
                    LogEntry imageWaypoint = createWaypoint();
                    imageWaypoint.setImagePath(imageFile.getPath());

                    // with photo
                    imageWaypoint.setHasPhoto(true);
                    addWaypoint(imageWaypoint);
                    AppUtils.logEvent(this, "waypoint_created", "type", "image");
                } else if (resultCode == RESULT_CANCELED) {
                    // delete the incomplete file
                    if (imageUri != null) {
                        // On cancel, the empty file made by startCameraIntent is removed. The
                        // delete result is only logged.
                        boolean deleted = new File(imageUri.getPath()).delete();
                        Log.d(TAG, "File deleted: " + deleted);
                    }
                    Toast.makeText(this, R.string.photo_capture_canceled, Toast.LENGTH_SHORT).show();
                }
                imageUri = null;
                photoPending = false;
                break;
            case 12:
                photoPending = false;
                if (resultCode == RESULT_OK) {
                    // No output file is passed for video, so the camera returns the recording's
                    // Uri in the result, and the data is copied from there.
                    Uri videoUri = data.getData();
                    if (videoUri == null) return;
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(videoUri);
                        // The copy goes to a new app file named with the cruise id and the current
                        // time in milliseconds. The video waypoint stores that file's path.
                        File appDir = AppUtils.createImageFile(getString(R.string.app_name),
                                cruise.getId() + "_" + new Date().getTime() + "_", ".mp4");
                        // A missing stream or a file that could not be created ends the flow
                        // silently. I/O errors are only printed.
                        if (inputStream == null || appDir == null) return;
                        AppUtils.copyToFile(inputStream, appDir);
                        LogEntry videoWaypoint = createWaypoint();
                        videoWaypoint.setVideoPath(appDir.getPath());
                        addWaypoint(videoWaypoint);
                        AppUtils.logEvent(this, "waypoint_created", "type", "video");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The photo becomes a highlight only after the user enters a title and description.
            // SaveHighlightListener does the save, and Cancel hands the file to
            // DeleteFileListener.
            case 13:
                // image capture
                if (resultCode == RESULT_OK) {
                    if (imageUri == null) {
                        photoPending = false;
                        return;
                    }
                    Bitmap capturedImage = AppUtils.loadScaledBitmap(this, imageUri, maxImageSize, true);
                    if (capturedImage == null) {
                        photoPending = false;
                        return;
                    }
                    final File imageFile = saveCapturedImage(imageUri, capturedImage);
                    if (imageFile == null) {
                        photoPending = false;
                        return;
                    }
                    final View view = View.inflate(this, R.layout.dialog_torrarex_new_highlight, null);
                    final EditText editTextTitle = view.findViewById(R.id.editText_title);
                    final EditText editTextDescription = view.findViewById(R.id.editText_description);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.enter_highlight_name_and_description);
                    builder.setView(view);
                    builder.setPositiveButton(android.R.string.ok, new SaveHighlightListener(this,
                            editTextTitle, editTextDescription, imageFile));
                    builder.setNegativeButton(android.R.string.cancel, new DeleteFileListener(this, imageFile));
                    AlertDialog dialog = builder.show();
                    // disable required buttons
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    // OK starts disabled. The watcher receives both fields and the dialog and is
                    // attached to each text field, so typing in either one re-evaluates the
                    // required input.
                    RequiredFieldsWatcher requiredFieldsWatcher = new RequiredFieldsWatcher(this,
                            editTextTitle, editTextDescription, dialog);
                    editTextTitle.addTextChangedListener(requiredFieldsWatcher);
                    editTextDescription.addTextChangedListener(requiredFieldsWatcher);
                } else if (resultCode == RESULT_CANCELED) {
                    // delete the incomplete file
                    if (imageUri != null) {
                        boolean deleted = new File(imageUri.getPath()).delete();
                        Log.d(TAG, "File deleted: " + deleted);
                    }
                    Toast.makeText(this, R.string.photo_capture_canceled, Toast.LENGTH_SHORT).show();
                    pendingHighlightType = null;
                    photoPending = false;
                }
                imageUri = null;
                break;
            case 16:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        // The user accepted the settings change, so live updates are requested
                        // now. This path no longer goes through SettingsSuccessListener.
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        break;
                }
                break;
            case 17:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        // The cruise is recorded as tracked before the service starts, so a later
                        // startOrStopTracking sees a tracked cruise and refuses to start a second
                        // one.
                        activeTrackingCruiseId = cruise.getId();
                        startTrackingService();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    /**
     * Builds an unsaved entry at lastLocation, so callers must have passed canAddWaypoint first.
     * Distance and bearing are measured from the first entry of getEntries(). A separate distance
     * is measured from the first log entry not excluded from distance. Both values stay 0 when no
     * such entry exists.
     */
    public LogEntry createWaypoint() {
        // calculate the distance and direction relative to the last waypoint
        LogEntry lastEntry = cruise.getEntries().first(null);
        // distanceBetween fills index 0 with the distance in metres and index 1 with the initial
        // bearing.
        float[] results = new float[3];
        LogEntry.StatusType status = LogEntry.StatusType.OnGround;
        if (lastEntry != null) {
            Location.distanceBetween(lastEntry.getLatitude(), lastEntry.getLongitude(),
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    results);
            // normalize bearing into -180..180 range to positive 0..360
            if (results[1] < 0) {
                // Bearings come back in -180..180. Adding 360 to negatives maps them to 0..360,
                // for example -90 becomes 270.
                results[1] += 360;
            }
            // The new entry keeps the status of the entry measured from. With no such entry it
            // defaults to OnGround.
            status = lastEntry.getStatus();
        }

        // distance to the first entry that is not excluded
        float[] previousResults = new float[3];
        for (LogEntry entry : cruise.getLogEntries()) {
            if (!entry.isExcludedFromDistance()) {
                Location.distanceBetween(entry.getLatitude(), entry.getLongitude(),
                        lastLocation.getLatitude(), lastLocation.getLongitude(), previousResults);
                break;
            }
        }
        // test mode info
        String message = "";
        // Entries made before the start date carry the test-mode text as their message. Otherwise
        // the message is empty.
        Date now = new Date();
        if (now.getTime() < cruise.getStartDate().getTime()) {
            String start = dateFormat.format(cruise.getStartDate());
            message = getString(R.string.torrarex_test_mode, start, start, dateFormat.format(cruise.getEndDate()));
        }
        // barometer
        int pressure = -1;
        // Device pressure is rounded to whole hPa, for example 1012.6 becomes 1013. It stays -1
        // when the barometer is off or has not reported yet.
        if (preferences.getBoolean("useDeviceBarometer", true)
                && barometerPressure != -1) {
            pressure = Math.round(barometerPressure);
        }
        // Speed is -1 when the fix has none. The bearing falls back to the computed bearing from
        // the previous entry when the fix carries no bearing.
        return new LogEntry(message,
                lastLocation.getLatitude(),
                lastLocation.getLongitude(),
                results[0],
                previousResults[0],
                status,
                lastLocation.hasSpeed() ? lastLocation.getSpeed() : -1,
                lastLocation.hasBearing() ? lastLocation.getBearing() : results[1],
                pressure,
                false);
    }

    /**
     * The service is told which cruise to track and its title through the extras. It is started in
     * foreground mode as newer Android versions require.
     */
    public final void startTrackingService() {
        Intent intent = new Intent(this, TrackingService.class);
        intent.putExtra("id", cruiseId);
        intent.putExtra("title", cruise.getTitle());
        ContextCompat.startForegroundService(this, intent);
    }

    /**
     * Creates the target file first, then hands the camera a FileProvider content Uri for it. The
     * file: Uri is kept in imageUri for later path operations. If the file cannot be created, the
     * pending flag is cleared and an error is shown. If no camera app resolves the intent, nothing
     * is launched.
     */
    public final void startCameraIntent(final int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // check if camera app is available
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            photoPending = true;
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = AppUtils.createImageFile(getString(R.string.app_name), cruise.getId() + "_", ".jpg");
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                imageUri = Uri.fromFile(photoFile);
                // The authority string must match the FileProvider declared for this app, or
                // getUriForFile rejects the file.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "de.lordenor.masteryachting", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, requestCode);
            } else {
                photoPending = false;
                Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Recording is capped at 10 seconds. Unlike the photo flow, no target file is prepared; case
     * 12 copies the returned content instead.
     */
    public final void startVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // duration limit in seconds
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // check if camera app is available
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            photoPending = true;
            startActivityForResult(takeVideoIntent, 12);
        }
    }

    /**
     * Writes the waypoints as a single KML line string into the public Downloads folder, in a
     * subfolder named after the app, as "<cruise title>.kml". Any earlier file with the same name
     * is replaced. An empty cruise only shows a toast.
     */
    public void exportKml() {
        if (waypoints.isEmpty()) {
            Toast.makeText(this, R.string.torrarex_no_waypoints, Toast.LENGTH_LONG).show();
            return;
        }

        // The title is HTML-escaped so characters such as & or < cannot break the XML.
        String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n"
                + "<Document>\n"
                + "\t<name>"
                + TextUtils.htmlEncode(String.valueOf(cruise.getTitle()))
                + "</name>\n"
                + "\t<Placemark>\n"
                + "\t\t<name>Route</name>\n"
                + "\t\t<styleUrl>#line-000000-1</styleUrl>\n"
                + "\t\t<LineString>\n"
                + "\t\t\t<tessellate>1</tessellate>\n"
                + "\t\t\t<coordinates>\n";
        StringBuilder coordinates = new StringBuilder();
        for (LogEntry log : waypoints) {
            // KML wants longitude before latitude. For example, latitude 54.3 and longitude 10.1
            // are written as "10.1,54.3,0.0", with altitude fixed at 0.
            coordinates.append("\t\t\t\t")
                    .append(log.getLongitude())
                    .append(",")
                    .append(log.getLatitude())
                    .append(",0.0\n");
        }
        String kml = result
                + coordinates.toString()
                + "\t\t\t</coordinates>\n"
                + "\t\t</LineString>\n"
                + "\t</Placemark>\n"
                + "\t<Style id='line-000000-1-normal'>\n"
                + "\t\t<LineStyle>\n"
                + "\t\t\t<color>ff000000</color>\n"
                + "\t\t\t<width>1</width>\n"
                + "\t\t</LineStyle>\n"
                + "\t</Style>\n"
                + "\t<Style id='line-000000-1-highlight'>\n"
                + "\t\t<LineStyle>\n"
                + "\t\t\t<color>ff000000</color>\n"
                + "\t\t\t<width>2.0</width>\n"
                + "\t\t</LineStyle>\n"
                + "\t</Style>\n"
                + "\t<StyleMap id='line-000000-1'>\n"
                + "\t\t<Pair>\n"
                + "\t\t\t<key>normal</key>\n"
                + "\t\t\t<styleUrl>#line-000000-1-normal</styleUrl>\n"
                + "\t\t</Pair>\n"
                + "\t\t<Pair>\n"
                + "\t\t\t<key>highlight</key>\n"
                + "\t\t\t<styleUrl>#line-000000-1-highlight</styleUrl>\n"
                + "\t\t</Pair>\n"
                + "\t</StyleMap>\n"
                + "</Document>\n"
                + "</kml>";
        File downloadDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name)
        );
        File kmlFile = new File(downloadDir, cruise.getTitle() + ".kml");
        boolean success = kmlFile.mkdirs();
        Log.d(TAG, "Directory created: " + success);
        if (kmlFile.exists()) {
            success = kmlFile.delete();
            Log.d(TAG, "File deleted: " + success);
        }
        FileOutputStream outputStream;

        try {
            outputStream = new FileOutputStream(kmlFile);
            outputStream.write(kml.getBytes());
            outputStream.close();
            Toast.makeText(getApplicationContext(),
                    String.format(getString(R.string.kml_saved_to), kmlFile.getPath()),
                    Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for storage plus both location permissions under code 2. When Android says a rationale
     * is due for storage, a dialog explains it first and its OK button makes the request through
     * RequestStoragePermissionListener.
     */
    public final void requestStoragePermission() {
        final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_request);
            builder.setMessage(R.string.permission_write_external_storage_rationale);
            builder.setPositiveButton(android.R.string.ok, new RequestStoragePermissionListener(this));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setOnDismissListener(new DialogDismissListener(this));
            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 2);
        }
    }

    /**
     * Asks for fine and coarse location under code 1, in the order that onRequestPermissionsResult
     * indexes. A rationale dialog comes first when Android asks for one for either permission.
     */
    public final void requestLocationPermission() {
        Log.d(TAG, "request location permission");
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_request);
            builder.setMessage(R.string.permission_location_rationale_torrarex);
            builder.setPositiveButton(android.R.string.ok, new RequestLocationPermissionListener(this));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
    }

    /**
     * Checks the one-second request against the device location settings. The success listener
     * leads to startLocationUpdates. A failure goes to ResolvableFailureListener, and its outcome
     * returns as request code 16.
     */
    public final void subscribeLocationUpdates() {
        // Get current location settings and possibly show popup
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new SettingsSuccessListener(this))
                .addOnFailureListener(this, new ResolvableFailureListener(this));
    }

    /**
     * The location settings are satisfied: location updates start (the settings listener's way in).
     */
    public static void requestLocationFromActivity(TorrarexDetailsActivity activity) {
        activity.startLocationUpdates();
    }

    /**
     * Updates are requested as soon as either fine or coarse location is granted. Only when both
     * are missing is the permission requested, and then the subscription is retried after a grant.
     */
    public final void startLocationUpdates() {
        //noinspection MissingPermission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            LocationServices.getFusedLocationProviderClient(this)
                    .requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
        }
    }

    public void setCruiseVisibility(boolean delayed) {
        setCruiseDelayed(delayed);
    }

    /**
     * Writes the flag inside a Realm transaction, because managed objects may only be changed
     * inside one.
     */
    public void setCruiseDelayed(boolean delayed) {
        PoiRepository repository = cruiseRepository;
        Voyage cruise = this.cruise;
        repository.realm.beginTransaction();
        cruise.setDelayed(delayed);
        repository.realm.commitTransaction();
    }

    /**
     * The repository returns the stored entry, and the background tasks work on that returned
     * entry rather than on the argument. Geocoding and weather are on by default and each can be
     * switched off in the preferences.
     */
    public void addWaypoint(LogEntry waypoint) {
        LogEntry savedWaypoint = cruiseRepository.addLogEntry(cruise, waypoint);
        boolean updatePressure = true;
        // geocoding
        if (preferences.getBoolean("geocoding", true)) {
            new GeocodeTask(this, savedWaypoint).execute(savedWaypoint.getLatitude(), savedWaypoint.getLongitude());
        }
        // weather
        if (preferences.getBoolean("downloadWeather", true)) {
            // Weather is reused when the last download was at most 300,000 ms (5 minutes) ago and
            // the entry at index 1 is also at most 5 minutes old and has a weather code. Example:
            // a download 2 minutes ago and an entry 3 minutes old are copied; a 6-minute-old entry
            // triggers a new download.
            if (new Date().getTime() - preferences.getLong("lastWeatherDownloadDate", 0) <= 300000
                    && cruise.getLogEntries().size() >= 2
                    && new Date().getTime() - cruise.getLogEntries().get(1).getDate().getTime() <= 300000
                    && cruise.getLogEntries().get(1).getWeatherCode() != null) {
                Log.d(TAG, "using last weather");
                boolean useDeviceBarometer = getSharedPreferences(getString(R.string.preference_torrarex),
                        Context.MODE_PRIVATE).getBoolean("useDeviceBarometer", true);
                // The third argument is false when the device barometer is on and the new waypoint
                // already has a reading, so that reading is kept. Otherwise it is true and
                // pressure is copied with the weather.
                cruiseRepository.copyWeather(savedWaypoint, cruise.getLogEntries().get(1),
                        useDeviceBarometer && savedWaypoint.getPressure() != -1 ? false : updatePressure);
            } else {
                Log.d(TAG, "downloading weather");
                new WeatherFetchTask(this, savedWaypoint)
                        .execute(savedWaypoint.getLatitude(), savedWaypoint.getLongitude());
            }
        }
        Toast.makeText(this, R.string.waypoint_added, Toast.LENGTH_SHORT).show();
    }

    /**
     * Moves an entry to the marker's position and recomputes the distance and bearing values of
     * the entry and its neighbours, all in one transaction. Reverse geocoding runs before the
     * transaction opens, and only the locality is kept as the address.
     */
    public void updateWaypointPosition(LogEntry entry, Marker marker) {
        // geocoding
        String address = null;
        if (preferences.getBoolean("geocoding", true)) {
            Address addressObject = AppUtils.reverseGeocode(geocoder, marker.getPosition().latitude, marker.getPosition().longitude);
            if (addressObject != null) {
                address = addressObject.getLocality();
            }
        }
        PoiRepository repository = cruiseRepository;
        Voyage cruise = this.cruise;
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        repository.realm.beginTransaction();
        RealmList<LogEntry> entries = cruise.getLogEntries();
        // The position in the list decides which neighbours exist. Index 0 has no previous entry,
        // and the last index has no next entry.
        int index = entries.indexOf(entry);
        entry.setLatitude(latitude);
        entry.setLongitude(longitude);
        entry.setAddress(address);
        // The previous entry's distance and bearing are measured from the moved position to it.
        // Its distance-to-previous comes from the nearest entry at or before it that is not
        // excluded from distance.
        if (index != 0) {
            float[] results = new float[3];
            int previousIndex = index - 1;
            LogEntry previous = entries.get(previousIndex);
            Location.distanceBetween(latitude, longitude, previous.getLatitude(), previous.getLongitude(), results);
            previous.setDistance(results[0]);
            previous.setBearing(results[1] < 0 ? results[1] + 360 : results[1]);
            for (; previousIndex >= 0; previousIndex--) {
                if (!entries.get(previousIndex).isExcludedFromDistance()) {
                    float[] otherResults = new float[3];
                    LogEntry other = entries.get(previousIndex);
                    Location.distanceBetween(latitude, longitude, other.getLatitude(), other.getLongitude(), otherResults);
                    other.setDistanceToPrevious(otherResults[0]);
                    break;
                }
            }
        }
        // For the entry itself, distance and bearing are measured from the next entry.
        // Distance-to-previous is measured to the nearest later entry that is not excluded from
        // distance.
        if (index != entries.size() - 1) {
            float[] results = new float[3];
            int nextIndex = index + 1;
            LogEntry next = entries.get(nextIndex);
            Location.distanceBetween(next.getLatitude(), next.getLongitude(), latitude, longitude, results);
            entry.setDistance(results[0]);
            entry.setBearing(results[1] < 0 ? results[1] + 360 : results[1]);
            for (; nextIndex <= entries.size() - 1; nextIndex++) {
                if (!entries.get(nextIndex).isExcludedFromDistance()) {
                    float[] otherResults = new float[3];
                    LogEntry other = entries.get(nextIndex);
                    Location.distanceBetween(latitude, longitude, other.getLatitude(), other.getLongitude(), otherResults);
                    entry.setDistanceToPrevious(otherResults[0]);
                    break;
                }
            }
        }
        repository.realm.commitTransaction();
    }

    /**
     * Patches the neighbours before removing the entry. Removing the last of several entries
     * zeroes distance and bearing on the new last entry. Removing an inner entry sets the next
     * entry's values to the span from previous to next. Index 0 only removes. The transaction
     * opens even when cruise is null, so begin and commit stay paired.
     */
    public void deleteWaypoint(int position) {
        PoiRepository repository = cruiseRepository;
        Voyage cruise = this.cruise;
        repository.realm.beginTransaction();
        if (cruise != null) {
            RealmList<LogEntry> entries = cruise.getLogEntries();
            if (position == entries.size() - 1 && entries.size() > 1) {
                entries.get(entries.size() - 1 - 1).setDistance(0);
                entries.get(entries.size() - 1 - 1).setBearing(0);
            }
            if (position >= 1 && position < entries.size() - 1) {
                float[] results = {0, 0, 0};
                LogEntry previous = entries.get(position - 1);
                LogEntry next = entries.get(position + 1);
                Location.distanceBetween(previous.getLatitude(), previous.getLongitude(),
                        next.getLatitude(), next.getLongitude(), results);
                next.setDistance(results[0]);
                // The bearing is normalised to 0..360 the same way as in createWaypoint, so -45
                // becomes 315.
                next.setBearing(results[1] < 0 ? results[1] + 360 : results[1]);
            }
            cruise.getLogEntries().remove(position);
        }
        repository.realm.commitTransaction();
    }

    /**
     * The threshold is refreshed before every registration, so a sensitivity change takes effect
     * at the next onResume or toggle.
     */
    public void registerShakeSensor(boolean register) {
        if (register) {
            applyShakeSensitivity();
            // read accelerometer for shake action
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        }
    }

    /**
     * The sampling period is given in microseconds, and 10,000,000 µs is 10 seconds. The system
     * may still deliver readings at a different rate.
     */
    public void registerBarometer(boolean register) {
        if (register) {
            // read pressure sensor every 10 seconds
            sensorManager.registerListener(this, sensorManager
                    .getDefaultSensor(Sensor.TYPE_PRESSURE), 10000000);
        } else {
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE));
        }
    }

    /**
     * Sensitivity 0 to 4 maps to thresholds 32, 24, 16, 12 and 8, so a higher setting needs a
     * weaker shake. The default is 2, which gives 16. Any other stored value leaves the threshold
     * unchanged.
     */
    public void applyShakeSensitivity() {
        int intensitySetting = preferences.getInt("shakeAndTakeSensitivity", 2);
        switch (intensitySetting) {
            case 0:
                shakeThreshold = 32;
                break;
            case 1:
                shakeThreshold = 24;
                break;
            case 2:
                shakeThreshold = 16;
                break;
            case 3:
                shakeThreshold = 12;
                break;
            case 4:
                shakeThreshold = 8;
                break;
        }
    }

    /**
     * Selects the first tab and shows a welcome showcase with no target. Its button is taken over
     * by ShowWaypointsClickListener, which carries the tutorial on.
     */
    public void showWelcomeTutorial() {
        //start with first tab
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) tab.select();
        // tutorial here
        ShowcaseView showcase = new ShowcaseView.Builder(this).build();
        showcase.setTarget(Target.NONE);
        showcase.setStyle(R.style.CustomShowcaseTheme);
        showcase.setContentTitle(getString(R.string.torrarex_tutorial_welcome_title));
        showcase.setContentText(getString(R.string.torrarex_tutorial_welcome_text));
        this.tutorialShowcase = showcase;
        this.tutorialShowcase.overrideButtonClick(new ShowWaypointsClickListener(this));
    }

    /**
     * The last tutorial step. Showing it is what stores tutorialComplete, so onStart does not
     * start the tutorial again.
     */
    public void showTorrarexTutorial() {
        //start with first tab
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) tab.select();
        //tutorial here
        ShowcaseView showcase = new ShowcaseView.Builder(this).build();
        showcase.setTarget(Target.NONE);
        showcase.setStyle(R.style.CustomShowcaseTheme);
        showcase.setContentTitle(getString(R.string.torrarex_tutorial_torrarex_title));
        showcase.setContentText(getString(R.string.torrarex_tutorial_torrarex_text));
        preferences.edit().putBoolean("tutorialComplete", true).apply();
    }

    /**
     * Returns false whenever nothing was started or stopped: an ended cruise or no fix, missing
     * location permission, or another cruise already tracked. Starting is asynchronous: true only
     * means the settings check began, and the service starts from LocationSettingsSuccessListener
     * or after resolution code 17.
     */
    public boolean startOrStopTracking(boolean isTracking) {
        if (!canAddWaypoint()) {
            return false;
        }
        if (isTracking) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                return false;
            } else {
                // A recorded tracked id whose cruise no longer exists does not block starting.
                // Only an existing other cruise shows the dialog.
                if (activeTrackingCruiseId != -1) {
                    Voyage activeCruise = cruiseRepository.findPoiById(activeTrackingCruiseId);
                    if (activeCruise != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.torrarex_tracking_other_active);
                        builder.setMessage(String.format(getString(R.string.torrarex_tracking_active_on), activeCruise.getTitle()));
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                        return false;
                    }
                }
                // Minutes become milliseconds in int arithmetic. The default of 10 gives 600,000
                // ms, and settings up to 35,791 minutes fit in an int.
                int interval = preferences.getInt("intervalDuration", 10) * 60 * 1000;
                int distance = preferences.getInt("intervalDistance", 100);
                // interval based request
                LocationRequest locationRequest1 = new LocationRequest();
                locationRequest1.setInterval(interval);
                locationRequest1.setFastestInterval(interval);
                locationRequest1.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                // distance based request
                LocationRequest locationRequest2 = new LocationRequest();
                // The second request asks for a point every 5 seconds but only after moving the
                // set distance, 100 m by default. The settings check covers both requests
                // together.
                locationRequest2.setInterval(5000);
                locationRequest2.setFastestInterval(5000);
                locationRequest2.setSmallestDisplacement((float) distance);
                locationRequest2.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                ArrayList<LocationRequest> requests = new ArrayList<>();
                requests.add(locationRequest1);
                requests.add(locationRequest2);
                // Get current location settings and possibly show popup
                LocationSettingsRequest request = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
                LocationServices.getSettingsClient(this).checkLocationSettings(request)
                        .addOnSuccessListener(this, new LocationSettingsSuccessListener(this))
                        .addOnFailureListener(this, new ResolutionFailureListener(this));
            }
        } else {
            // Stopping clears the id here, while the stored preference is only cleared by onStart
            // once the service is gone.
            activeTrackingCruiseId = -1;
            stopService(new Intent(this, TrackingService.class));
        }
        return true;
    }

    /**
     * Stops the service and immediately starts it again with this cruise's id and title.
     */
    public void stopTracking() {
        // stop
        stopService(new Intent(this, TrackingService.class));
        // start again
        startTrackingService();
    }

    /**
     * Changes the menu switch without firing its listener, so tracking is neither started nor
     * stopped by mirroring a state.
     */
    public void setTrackingSwitchChecked(boolean isChecked) {
        // deactivate listener
        trackingSwitch.setOnCheckedChangeListener(null);
        trackingSwitch.setChecked(isChecked);
        // activate listener
        trackingSwitch.setOnCheckedChangeListener(trackingSwitchListener);
    }

    public final void showAddWaypointTutorial() {
        // blockAllTouches keeps the rest of the screen inactive while the add-waypoint action is
        // pointed out. WaypointTutorialClickListener takes over the button.
        ShowcaseView showcase = new ShowcaseView.Builder(this).blockAllTouches().build();
        showcase.setTarget(new ViewTarget(R.id.action_add_waypoint, this));
        showcase.setStyle(R.style.CustomShowcaseTheme);
        showcase.setContentTitle(getString(R.string.torrarex_tutorial_waypoint_title));
        showcase.setContentText(getString(R.string.torrarex_tutorial_waypoint_add_text));
        this.tutorialShowcase = showcase;
        this.tutorialShowcase.overrideButtonClick(new WaypointTutorialClickListener(this));
    }

    /**
     * Tab 3 is the upload fragment in TabPagerAdapter. The showcase is built on that fragment's
     * activity, so the fragment must already be attached.
     */
    public void showUploadTutorial() {
        // select the upload tab
        TabLayout.Tab tab = tabLayout.getTabAt(3);
        if (tab != null) tab.select();
        UploadFragment uploadFragment = this.uploadFragment;
        Activity activity = uploadFragment.getActivity();
        ShowcaseView showcase = new ShowcaseView.Builder(activity).build();
        showcase.setTarget(Target.NONE);
        showcase.setStyle(R.style.CustomShowcaseTheme);
        showcase.setContentTitle(activity.getString(R.string.torrarex_tutorial_upload_title));
        showcase.setContentText(activity.getString(R.string.torrarex_tutorial_upload_text));
        showcase.overrideButtonClick(new DetailsClickListener(uploadFragment, showcase));
    }

    public void showWeatherTutorial() {
        // select the weather tab
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        if (tab != null) tab.select();
        WeatherFragment weatherFragment = this.weatherFragment;
        Activity activity = weatherFragment.activity;
        ShowcaseView showcase = new ShowcaseView.Builder(activity).build();
        showcase.setTarget(Target.NONE);
        showcase.setStyle(R.style.CustomShowcaseTheme);
        showcase.setContentTitle(activity.getString(R.string.torrarex_tutorial_weather_title));
        showcase.setContentText(activity.getString(R.string.torrarex_tutorial_weather_text));
        showcase.overrideButtonClick(new RefreshClickListener(weatherFragment, showcase));
    }

    public void showTrackingTutorial() {
        // select the settings tab
        TabLayout.Tab tab = tabLayout.getTabAt(6);
        if (tab != null) tab.select();
        TorrarexSettingsFragment settingsFragment = this.settingsFragment;
        Activity activity = settingsFragment.torrarexActivity;
        ShowcaseView showcase = new ShowcaseView.Builder(activity).build();
        showcase.setTarget(Target.NONE);
        showcase.setStyle(R.style.CustomShowcaseTheme);
        showcase.setContentTitle(activity.getString(R.string.torrarex_tutorial_tracking_title));
        showcase.setContentText(activity.getString(R.string.torrarex_tutorial_tracking_text));
        showcase.overrideButtonClick(new SaveClickListener(settingsFragment, showcase));
    }

    /**
     * The enum ordinal picks the category string the server searches for; ordinals 1 to 6 have
     * names and any other gives an empty string. The search runs in the background with a 100 m
     * radius around lastLocation, and its result reaches showNearbyHighlights.
     */
    public final void sendHighlightToServer(LogEntry.PlaceType type) {
        String categoryName;
        switch (type.ordinal()) {
            case 1:
                categoryName = "gastronomy";
                break;
            case 2:
                categoryName = "anchorage";
                break;
            case 3:
                categoryName = "attraction";
                break;
            case 4:
                categoryName = "adac, harbour";
                break;
            case 5:
                categoryName = "dangerSpot";
                break;
            case 6:
                categoryName = "other";
                break;
            default:
                categoryName = "";
                break;
        }
        JSONObject searchParams = new JSONObject();
        try {
            searchParams.put("type", categoryName);
            // Locale.ROOT keeps a decimal point whatever the device language, with six decimals,
            // for example "54.123456, 10.654321".
            searchParams.put("coordinates", String.format(Locale.ROOT, "%f, %f",
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude()));
            // maximum 100 meters
            searchParams.put("distance", 100);
            // do the server call
            new PoiSearchTask(this).execute(searchParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no nearby points the flow goes straight to the highlight camera, code 13. Otherwise the
     * user picks an existing point from the list or chooses to create a new highlight.
     */
    public final void showNearbyHighlights(ArrayList<Marina> nearbyPois) {
        if (nearbyPois.isEmpty()) {
            startCameraIntent(13);
        } else {
            // transfer to warray for alert dialog
            String[] warray = new String[nearbyPois.size()];
            for (int i = 0; i < nearbyPois.size(); i++) {
                // Each label is the name plus the distance rounded to whole metres, for example
                // "Harbour (37m)".
                warray[i] = String.format(Locale.getDefault(), "%s (%.0fm)", nearbyPois.get(i).getName(), nearbyPois.get(i).getDistance());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.torrarex_nearby_highlights);
            WaypointSelectListener selectListener = new WaypointSelectListener(this, nearbyPois);
            builder.setItems(warray, selectListener);
            builder.setPositiveButton(R.string.torrarex_new_highlight, new SetRequestCodeListener(this));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        }
    }

    /**
     * Replaces the camera's file with the scaled bitmap as a JPEG at quality 90, writes
     * lastLocation into its EXIF data and asks the media scanner to index it. Returns the same
     * File on success, or null if creating or writing the file fails.
     */
    public final File saveCapturedImage(Uri file, Bitmap image) {
        // delete temp file
        File tempFile = new File(file.getPath());
        boolean deleted = tempFile.delete();
        Log.d(TAG, "File deleted:" + deleted);
        try {
            boolean created = tempFile.createNewFile();
            Log.d(TAG, "File created:" + created);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // write input stream to file
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            image.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            // write location to exif data
            AppUtils.writeLocationExif(tempFile, lastLocation);
            // trigger media scanner
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{tempFile.getPath()},
                    new String[]{"image/jpeg"},
                    null);
            return tempFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showHighlightTypeDialog(final TorrarexDetailsActivity activity) {
        String[] highlightArray = activity.getResources().getStringArray(R.array.highlight_array);
        // The first entry of the string array is dropped, so the list shown starts at index 1 of
        // the array, next to six icons in the same order.
        String[] dialogArray = Arrays.copyOfRange(highlightArray, 1, highlightArray.length);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.select_highlight_type);
        ImageArrayAdapter adapter = new ImageArrayAdapter(activity, dialogArray,
                new int[]{
                        R.drawable.torrarex_highlight_gastronomie,
                        R.drawable.torrarex_highlight_anker,
                        R.drawable.torrarex_highlight_sehenswuerdigkeit,
                        R.drawable.torrarex_highlight_hafen,
                        R.drawable.torrarex_highlight_relevante_stelle,
                        R.drawable.torrarex_highlight_sonstiges});
        ChoiceSelectListener choiceListener = new ChoiceSelectListener(activity);
        builder.setAdapter(adapter, choiceListener);
        builder.setNeutralButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Reverse geocodes a stored waypoint off the main thread and writes the formatted address
     * back. The context is held weakly so a pending task does not keep a finished activity in
     * memory.
     */
    static class GeocodeTask extends AsyncTask<Double, Void, String> {
        public final WeakReference<Context> contextRef;
        public LogEntry waypoint;

        public GeocodeTask(Context context, LogEntry waypoint) {
            this.contextRef = new WeakReference<>(context);
            this.waypoint = waypoint;
        }

        @Override
        public String doInBackground(Double... values) {
            return AppUtils.formatAddress(
                    AppUtils.reverseGeocode(geocoder, values[0], values[1]));
        }

        @Override
        public void onPostExecute(String address) {
            // The waypoint's Realm closes with the activity; a waypoint of a closed Realm is left.
            if (!waypoint.isValid()) return;
            Context context = contextRef.get();
            if (context != null) {
                // Opens and closes its own repository for the write instead of using the
                // activity's, whose Realm may already be closed.
                PoiRepository cruiseRepository1 = new PoiRepository();
                LogEntry wp = waypoint;
                cruiseRepository1.realm.beginTransaction();
                wp.setAddress(address);
                // use the address as title if the title is empty
                if (wp.getTitle() == null || wp.getTitle().isEmpty()) {
                    // The address becomes the title only when the title is null or empty, so
                    // titles the user typed are never replaced.
                    wp.setTitle(address);
                }
                cruiseRepository1.realm.commitTransaction();
                cruiseRepository1.realm.close();
            }
        }
    }

    /**
     * Downloads current weather for a stored waypoint and writes it back in its own transaction. A
     * successful write records the download time, which addWaypoint uses for its 5-minute reuse
     * rule.
     */
    static class WeatherFetchTask extends AsyncTask<Double, Void, JSONObject> {
        public final WeakReference<Context> contextRef;
        public LogEntry waypoint;

        public WeatherFetchTask(Context context, LogEntry waypoint) {
            this.contextRef = new WeakReference<>(context);
            this.waypoint = waypoint;
        }

        @Override
        public JSONObject doInBackground(Double... values) {
            return TorrarexApi.apiInstance.loadWeather(values[0], values[1], false, 1);
        }

        @Override
        public void onPostExecute(JSONObject result) {
            if (!waypoint.isValid()) return;
            Context context = contextRef.get();
            if (context != null) {
                if (result == null) {
                    Log.w(TAG, "response null");
                } else {
                    // An error object under "data" is logged with the message of its first entry,
                    // and nothing is written.
                    if (result.optJSONObject("data").has("error")) {
                        Log.w(TAG,
                                result.optJSONObject("data")
                                        .optJSONArray("error")
                                        .optJSONObject(0)
                                        .optString("msg"));
                    } else {
                        // The first entry of "current_condition" supplies the weather code, the
                        // description from the "lang_de" array, °C temperature, wind in km/h, wind
                        // direction in degrees and pressure.
                        JSONObject currentCondition = result.optJSONObject("data")
                                .optJSONArray("current_condition")
                                .optJSONObject(0);
                        SharedPreferences preferences = context.getSharedPreferences(
                                context.getString(R.string.preference_torrarex), Context.MODE_PRIVATE);
                        boolean useDeviceBarometer = preferences.getBoolean("useDeviceBarometer", true);
                        PoiRepository cruiseRepository1 = new PoiRepository();
                        LogEntry wp = waypoint;
                        // Weather pressure is used when the device barometer is switched off or
                        // the waypoint has no reading (-1). A real device reading is kept.
                        boolean barometerNotAvailable = !useDeviceBarometer || wp.getPressure() == -1 ? true : false;
                        cruiseRepository1.realm.beginTransaction();
                        wp.setWeatherCode(currentCondition.optString("weatherCode"));
                        wp.setWeatherDescription(currentCondition.optJSONArray("lang_de").optJSONObject(0).optString("value"));
                        wp.setTemperature(currentCondition.optInt("temp_C"));
                        wp.setWindSpeed(currentCondition.optInt("windspeedKmph"));
                        wp.setWindDirection(currentCondition.optInt("winddirDegree"));
                        if (barometerNotAvailable) {
                            wp.setPressure(currentCondition.optInt("pressure"));
                        }
                        cruiseRepository1.realm.commitTransaction();
                        cruiseRepository1.realm.close();
                        preferences.edit().putLong("lastWeatherDownloadDate", new Date().getTime()).apply();
                    }
                }
            }
        }
    }

    /**
     * Posts the search parameters to the points endpoint. On success it turns each result into a
     * Marina and hands the list to the activity. A server error shows the server's message, and a
     * null response is ignored.
     */
    static class PoiSearchTask extends AsyncTask<JSONObject, Void, JSONObject> {
        public final WeakReference<TorrarexDetailsActivity> activityRef;

        public PoiSearchTask(TorrarexDetailsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public JSONObject doInBackground(JSONObject... params) {
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.Pois,
                    "", params[0], null);
        }

        @Override
        public void onPostExecute(JSONObject result) {
            TorrarexDetailsActivity activity = activityRef.get();
            if (activity != null) {
                if (result != null) {
                    try {
                        // getBoolean throws when "error" is missing, so that case, like any
                        // malformed response, ends in the catch block without a dialog.
                        if (!result.getBoolean("error")) {
                            ArrayList<Marina> nearbyPois = new ArrayList<>();
                            JSONArray array = result.getJSONObject("data").getJSONArray("result");
                            for (int z = 0; z < array.length(); z++) {
                                JSONObject poi = array.getJSONObject(z);
                                nearbyPois.add(new Marina(poi));
                            }
                            activity.showNearbyHighlights(nearbyPois);
                        } else {
                            Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Serves the activity's own fragment fields, so the pages are the same instances
     * onSaveInstanceState saves. The page count equals the number of titles passed in, here seven.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager context, String... titles) {
            super(context);
            // add titles
            Collections.addAll(this.titles, titles);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Indexes 0 to 6 follow the title order passed in onCreate. Any other index returns
            // null.
            switch (i) {
                case 0:
                    return cruiseFragment;
                case 1:
                    return summaryFragment;
                case 2:
                    return weatherFragment;
                case 3:
                    return uploadFragment;
                case 4:
                    return cruiseDetailsFragment;
                case 5:
                    return communityFragment;
                case 6:
                    return settingsFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }

    /**
     * Logs in with a customer's credentials in the background. On success it stores the returned
     * user id under "ml_userId", requests the Firebase instance id token through
     * TokenCompleteListener and then runs the callback. The callback runs only on success; a
     * failed login is just logged.
     */
    public static class LoginTask extends AsyncTask<Void, Void, JSONObject> {
        public JSONObject credentials;
        public WeakReference<Context> contextRef;
        public Runnable callback;

        public LoginTask(Context context, Customer customer, Runnable callback) {
            super();
            this.contextRef = new WeakReference<>(context);
            // The credentials JSON is built once at construction. If put fails, the exception is
            // only printed and whatever was added so far is sent.
            credentials = new JSONObject();
            try {
                credentials.put("username", customer.getMlUsername());
                credentials.put("password", customer.getPassword());
                credentials.put("userAuth", customer.getUserAuth());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.callback = callback;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            return TorrarexApi.apiInstance.postJson(PostEndpoint.BasicLogin, "", credentials, null);
        }

        @Override
        public void onPostExecute(JSONObject response) {
            Context context = contextRef.get();
            if (response != null && context != null) {
                if (!response.optBoolean("error")) {
                    String userId = response.optString("userId");
                    context.getSharedPreferences(
                            context.getString(R.string.preference_torrarex), Context.MODE_PRIVATE)
                            .edit().putString("ml_userId", userId).apply();
                    // Get the Instance ID token
                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                            new TokenCompleteListener(this, context));
                    Runnable callback = this.callback;
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    Log.d(TAG, response.optString("message"));
                }
            }
        }
    }

    /**
     * Static accessors let listener classes outside this file read and set the pending highlight
     * type and the capture flag.
     */
    public static LogEntry.PlaceType getPendingHighlightType(TorrarexDetailsActivity activity) {
        return activity.pendingHighlightType;
    }

    public static void setPendingHighlightType(TorrarexDetailsActivity activity, LogEntry.PlaceType type) {
        activity.pendingHighlightType = type;
    }

    public static void setPhotoPending(TorrarexDetailsActivity activity, boolean pending) {
        activity.photoPending = pending;
    }
}
