/*
 * Shows and edits the tracking and map settings of the cruise open in the host
 * TorrarexDetailsActivity. onAttach stores the host, onCreate opens the preference file and loads
 * the map type names, and onCreateView reads each stored setting, sets the matching switch, seek
 * bar or label, and then attaches a listener built around this fragment. Those listeners reach
 * back through the public getters, setters and helpers below, such as the index-to-value mappings,
 * the sensitivity labels and the map type dialog. A pressure sensor check decides whether the
 * barometer switch can be used, and the write-permission result either starts the KML export on
 * the host or shows a rationale toast.
 */
package app.torrarex.map;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

/**
 * Settings Fragment for {@link TorrarexDetailsActivity}
 */

public class TorrarexSettingsFragment extends Fragment {

    public static final String TAG = "ma";

    /**
     * Host set in onAttach; onCreateView reads its cruise for the tracking and private flags, and
     * the permission callback calls its exportKml.
     */
    public TorrarexDetailsActivity torrarexActivity;

    public Switch trackingSwitch;

    /**
     * The same instance that onCreateView attaches to trackingSwitch.
     */
    public CompoundButton.OnCheckedChangeListener trackingCheckedListener;

    /**
     * True only when the stored activeTrackingCruise id equals the id of the host's cruise.
     */
    public boolean trackingActive;

    public TextView currentDurationText;

    public TextView currentDistanceText;

    public TextView currentSensitivityText;

    public TextView currentPressureText;

    public TextView currentMapTypeText;

    public SharedPreferences preferences;

    /**
     * Minutes, as shown through the duration_minutes label; durationForIndex yields only 5, 15,
     * 30, 45, 60 or 120.
     */
    public int intervalDuration;

    /**
     * Meters, as shown through the distance_meters label; distanceForIndex yields only 25, 50,
     * 100, 200, 500 or 1000.
     */
    public int intervalDistance;

    public boolean geocodingEnabled;

    public boolean shakeAndTakeEnabled;

    /**
     * Seek bar position, read as a level from 0 to 4 by getSensitivityLabel.
     */
    public int shakeAndTakeSensitivity;

    public boolean downloadWeather;

    public boolean useDeviceBarometer;

    /**
     * A GoogleMap map type constant; its display name is mapTypeNames[googleMapType - 1], so the
     * value must be at least 1.
     */
    public int googleMapType;

    /**
     * Loaded once in onCreate and used both for the current label and as the dialog items, so its
     * order must follow the map type constants shifted down by one.
     */
    public String[] mapTypeNames;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a TorrarexDetailsActivity; attaching to any other activity fails with a
        // ClassCastException here.
        torrarexActivity = (TorrarexDetailsActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the activity once it is gone;
        // code reaching torrarexActivity after this sees null.
        torrarexActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mode 0 is Context.MODE_PRIVATE; every read here and every access through getPreferences
        // uses this one file named by a string resource.
        preferences = getActivity().getSharedPreferences(getString(R.string.preference_torrarex), 0);
        mapTypeNames = getResources().getStringArray(R.array.googleMapTypes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_torrarex_settings, container, false);

        // The default of -1 applies when no cruise is being tracked.
        long activeTrackingCruiseId = preferences.getLong("activeTrackingCruise", -1);
        // Depends on onAttach having set torrarexActivity, which the fragment lifecycle runs
        // before onCreateView.
        trackingActive = (torrarexActivity.cruise.getId() == activeTrackingCruiseId);

        intervalDuration = preferences.getInt("intervalDuration", 10);
        intervalDistance = preferences.getInt("intervalDistance", 100);
        geocodingEnabled = preferences.getBoolean("geocoding", true);
        shakeAndTakeEnabled = preferences.getBoolean("shakeAndTake", true);
        shakeAndTakeSensitivity = preferences.getInt("shakeAndTakeSensitivity", 2);
        downloadWeather = preferences.getBoolean("downloadWeather", true);
        useDeviceBarometer = preferences.getBoolean("useDeviceBarometer", true);
        googleMapType = preferences.getInt("googleMapType", GoogleMap.MAP_TYPE_NORMAL);

        trackingSwitch = (Switch) fragment.findViewById(R.id.switch_tracking);
        SeekBar durationSeekBar = fragment.findViewById(R.id.seekBar_duration);
        currentDurationText = fragment.findViewById(R.id.textView_current_duration);
        SeekBar distanceSeekBar = fragment.findViewById(R.id.seekBar_distance);
        currentDistanceText = fragment.findViewById(R.id.textView_current_distance);
        Switch geocodingSwitch = fragment.findViewById(R.id.switch_geocoding);
        Switch shakeAndTakeSwitch = fragment.findViewById(R.id.switch_shake_and_take);
        SeekBar shakeSensitivitySeekBar = fragment.findViewById(R.id.seekBar_shake_and_take_sensitivity);
        currentSensitivityText = fragment.findViewById(R.id.textView_current_shake_and_take_sensitivity);
        Switch weatherSwitch = fragment.findViewById(R.id.switch_weather);
        Switch deviceBarometerSwitch = fragment.findViewById(R.id.switch_device_barometer);
        currentPressureText = fragment.findViewById(R.id.textView_current_pressure);
        RelativeLayout mapTypeLayout = fragment.findViewById(R.id.layout_google_maps_map_type);
        currentMapTypeText = fragment.findViewById(R.id.textView_current_map_type);
        RelativeLayout kmlExport = fragment.findViewById(R.id.layout_kml_export);
        Switch privateTrip = fragment.findViewById(R.id.switch_private);
        RelativeLayout helpLayout = fragment.findViewById(R.id.layout_help);

        // The checked state is set before the listener is attached, so restoring the stored state
        // does not fire the listener.
        trackingSwitch.setChecked(trackingActive);
        trackingCheckedListener = new AutoWaypointsSwitchListener(this);
        trackingSwitch.setOnCheckedChangeListener(trackingCheckedListener);

        // Inverse of durationForIndex: a stored 30 gives position 2, and durationForIndex(2) gives
        // 30 back. Any value outside the cases, including the default 10, lands on position 5.
        int durationPos;
        switch (intervalDuration) {
            case 5:
                durationPos = 0;
                break;
            case 15:
                durationPos = 1;
                break;
            case 30:
                durationPos = 2;
                break;
            case 45:
                durationPos = 3;
                break;
            case 60:
                durationPos = 4;
                break;
            default:
                durationPos = 5;
                break;
        }
        durationSeekBar.setProgress(durationPos);
        durationSeekBar.setOnSeekBarChangeListener(new DurationSeekBarListener(this));
        currentDurationText.setText(String.format(
                getString(R.string.duration_minutes), String.valueOf(intervalDuration)));

        // Inverse of distanceForIndex; unknown stored values fall back to position 2, the same
        // position as the default of 100.
        int distancePos;
        switch (intervalDistance) {
            case 25:
                distancePos = 0;
                break;
            case 50:
                distancePos = 1;
                break;
            case 100:
                distancePos = 2;
                break;
            case 200:
                distancePos = 3;
                break;
            case 500:
                distancePos = 4;
                break;
            case 1000:
                distancePos = 5;
                break;
            default:
                distancePos = 2;
                break;
        }
        distanceSeekBar.setProgress(distancePos);
        distanceSeekBar.setOnSeekBarChangeListener(new DistanceSeekBarListener(this));
        currentDistanceText.setText(String.format(
                getString(R.string.distance_meters), String.valueOf(intervalDistance)));

        geocodingSwitch.setChecked(geocodingEnabled);
        geocodingSwitch.setOnCheckedChangeListener(new GeocodingSwitchListener(this));

        shakeAndTakeSwitch.setChecked(shakeAndTakeEnabled);
        shakeAndTakeSwitch.setOnCheckedChangeListener(new ShakeAndTakeSwitchListener(this));
        // The stored sensitivity is used directly as the seek bar progress, with no mapping table.
        shakeSensitivitySeekBar.setProgress(shakeAndTakeSensitivity);
        shakeSensitivitySeekBar.setOnSeekBarChangeListener(new ShakeSensitivitySeekBarListener(this));
        currentSensitivityText.setText( getSensitivityLabel(shakeAndTakeSensitivity));

        weatherSwitch.setChecked(downloadWeather);
        weatherSwitch.setOnCheckedChangeListener(new WeatherSwitchListener(this));

        // Without a sensor service or a pressure sensor, the barometer row is dimmed and its
        // switch disabled; the switch then gets no listener and keeps its layout state instead of
        // the stored preference.
        SensorManager mSensorManager = (SensorManager) torrarexActivity.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null || mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) == null) {
            fragment.findViewById(R.id.layout_device_barometer).setAlpha(0.5f);
            deviceBarometerSwitch.setEnabled(false);
        } else {
            deviceBarometerSwitch.setChecked(useDeviceBarometer);
            deviceBarometerSwitch.setOnCheckedChangeListener(new BarometerSwitchListener(this));
        }

        mapTypeLayout.setOnClickListener(new SettingsClickListener(this));
        // With MAP_TYPE_NORMAL (1) this reads mapTypeNames[0]; a stored value of 0 would make the
        // index -1 and throw.
        currentMapTypeText.setText(mapTypeNames[googleMapType - 1]);

        kmlExport.setOnClickListener(new ExportKmlClickListener(this));

        // Shows the cruise's current private flag before attaching the listener, so this initial
        // state fires nothing.
        privateTrip.setChecked(torrarexActivity.cruise.isPrivate());
        privateTrip.setOnCheckedChangeListener(new PrivateTripCheckedListener(this));

        helpLayout.setOnClickListener(new ActionClickListener(this));

        return fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 2: {
                // An empty grantResults, as when the request is interrupted, is treated like a
                // denial and shows the rationale toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    torrarexActivity.exportKml();

                } else {
                    Toast.makeText(getContext(), R.string.permission_write_external_storage_kml_rationale, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Maps seek bar positions 0 to 5 to meters, for example 3 to 200; any other position yields
     * 100.
     */
    public final int distanceForIndex(int distancePos) {
        int newValue;
        switch (distancePos) {
            case 0:
                newValue = 25;
                break;
            case 1:
                newValue = 50;
                break;
            case 2:
                newValue = 100;
                break;
            case 3:
                newValue = 200;
                break;
            case 4:
                newValue = 500;
                break;
            case 5:
                newValue = 1000;
                break;
            default:
                newValue = 100;
                break;
        }

        return newValue;
    }

    /**
     * Maps positions 0 to 4 to 5, 15, 30, 45 and 60 minutes; position 5 and any other value yield
     * 120.
     */
    public final int durationForIndex(int durationPos) {
        int newValue;
        switch (durationPos) {
            case 0:
                newValue = 5;
                break;
            case 1:
                newValue = 15;
                break;
            case 2:
                newValue = 30;
                break;
            case 3:
                newValue = 45;
                break;
            case 4:
                newValue = 60;
                break;
            default:
                newValue = 120;
                break;
        }

        return newValue;
    }

    /**
     * Returns the label for levels 0 to 4 and an empty string for any other value, so an
     * out-of-range stored sensitivity leaves the text blank.
     */
    public final String getSensitivityLabel(int pos) {
        switch (pos) {
            case 0:
                return getString(R.string.sensitivity_very_low);
            case 1:
                return getString(R.string.sensitivity_low);
            case 2:
                return getString(R.string.sensitivity_moderate);
            case 3:
                return getString(R.string.sensitivity_high);
            case 4:
                return getString(R.string.sensitivity_very_high);
            default:
                return "";
        }
    }

    /**
     * Offers the same names, in the same order, that currentMapTypeText is chosen from; a click is
     * handed to MapTypeDialogListener with this fragment.
     */
    public final void showMapTypeDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
        String tilte = getString(R.string.settingTorrarexGoogleMapTypeTitle);
        adb.setTitle(tilte);
        adb.setItems(mapTypeNames, new MapTypeDialogListener(this));
        adb.show();
    }

    public TorrarexDetailsActivity getTorrarexActivity() {
        return torrarexActivity;
    }

    /**
     * Static form of the instance getter; it returns null once the given fragment has been
     * detached.
     */
    public static TorrarexDetailsActivity getTorrarexActivity(TorrarexSettingsFragment fragment) {
        return fragment.torrarexActivity;
    }

    public TextView getCurrentMapTypeText() {
        return currentMapTypeText;
    }

    public String[] getMapTypeNames() {
        return mapTypeNames;
    }

    /**
     * These setters and the getters around them touch fields only; none of them writes preferences
     * or refreshes any view.
     */
    public void setTrackingActive(boolean trackingActive) {
        this.trackingActive = trackingActive;
    }

    public boolean isTrackingActive() {
        return trackingActive;
    }

    public void setUseDeviceBarometer(boolean useDeviceBarometer) {
        this.useDeviceBarometer = useDeviceBarometer;
    }

    public TextView getCurrentDistanceText() {
        return currentDistanceText;
    }

    public TextView getCurrentDurationText() {
        return currentDurationText;
    }

    public TextView getCurrentSensitivityText() {
        return currentSensitivityText;
    }

    public void setIntervalDistance(int intervalDistance) {
        this.intervalDistance = intervalDistance;
    }

    public void setIntervalDuration(int intervalDuration) {
        this.intervalDuration = intervalDuration;
    }

    public void setGeocodingEnabled(boolean geocodingEnabled) {
        this.geocodingEnabled = geocodingEnabled;
    }

    public void setShakeAndTakeEnabled(boolean shakeAndTakeEnabled) {
        this.shakeAndTakeEnabled = shakeAndTakeEnabled;
    }

    public void setShakeAndTakeSensitivity(int shakeAndTakeSensitivity) {
        this.shakeAndTakeSensitivity = shakeAndTakeSensitivity;
    }

    /**
     * Delegates to getSensitivityLabel, so it also returns an empty string outside 0 to 4.
     */
    public final String sensitivityLabelFor(int pos) {
        return getSensitivityLabel(pos);
    }

    /**
     * Delegates to showMapTypeDialog, which needs an attached context to build the dialog.
     */
    public final void invokeShowMapTypeDialog() {
        showMapTypeDialog();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public int getGoogleMapType() {
        return googleMapType;
    }

    public void setGoogleMapType(int googleMapType) {
        this.googleMapType = googleMapType;
    }

    /**
     * The arguments bundle is empty; every value the fragment shows comes from the preference file
     * and the host activity.
     */
    public static TorrarexSettingsFragment newInstance() {

        Bundle args = new Bundle();

        TorrarexSettingsFragment fragment = new TorrarexSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
