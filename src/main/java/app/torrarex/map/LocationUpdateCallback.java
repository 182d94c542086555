/*
 * Handles fused location updates for the details activity. When a fix beats activity.lastLocation,
 * it is stored and the map fragment's readouts are refreshed: accuracy, speed with its unit,
 * course, and a maneuver label from the first waypoint's wind direction. The readouts are skipped
 * while the fragment has no activity, but the highlight layout's distance is updated for every
 * accepted fix.
 */
package app.torrarex.map;

import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.model.realm.support.AppUtils;
import app.ViewIds;
import app.logbook.model.LogEntry;

import io.realm.RealmList;

import kotlin.collections.CollectionsKt;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class LocationUpdateCallback extends LocationCallback {

    private final TorrarexDetailsActivity activity;

    public LocationUpdateCallback(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Fixes that isBetterLocation rejects are dropped, and every readout keeps its previous
        // value.
        if (AppUtils.isBetterLocation(locationResult.getLastLocation(), activity.lastLocation)) {
            activity.lastLocation = locationResult.getLastLocation();
            TorrarexMapFragment mapFragment = activity.cruiseFragment.mapFragment;
            Location location = activity.lastLocation;

            // While the fragment is detached, getActivity() is null, and its views and string
            // resources are left untouched.
            if (mapFragment.getActivity() != null) {
                TextView textView = (TextView) mapFragment.findViewCached(ViewIds.textView_accuracy);
                // Accuracy is shown in whole meters, or as a dash when the fix has no accuracy.
                textView.setText(mapFragment.getString(R.string.torrarex_accuracy, location.hasAccuracy() ? String.format("%.0f", location.getAccuracy()) : "-"));
                TextView textView_accuracy = (TextView) mapFragment.findViewCached(ViewIds.textView_accuracy);
                // missing or poor accuracy (100 m and more) is shown in red
                if (!location.hasAccuracy() || location.getAccuracy() >= 100) {
                    Context m = mapFragment.getContext();
                    textView_accuracy.setTextColor(ContextCompat.getColor(m, R.color.colorRed));
                } else {
                    textView_accuracy.setTextColor(mapFragment.textColor);
                }

                TextView textView_speed_mps = (TextView) mapFragment.findViewCached(ViewIds.textView_speed);
                // getSpeed() is in meters per second; followPosition picks the factor 1.9438444
                // for knots or 3.6 for km/h. For example, 5 m/s shows as 9.7 kn or 18.0 km/h.
                textView_speed_mps.setText(location.hasSpeed() ? String.format("%.1f", mapFragment.followPosition ? location.getSpeed() * 1.9438444f : location.getSpeed() * 3.6f) : "-");
                TextView textView_speed_unit = (TextView) mapFragment.findViewCached(ViewIds.textView_speed_unit);
                // The unit uses the same followPosition test as the number, so the two always
                // match.
                textView_speed_unit.setText(mapFragment.followPosition ? "kn" : "km/h");

                if (location.hasBearing()) {
                    TextView textView2 = (TextView) mapFragment.findViewCached(ViewIds.textView_course);
                    textView2.setText(String.format("%.0f°", location.getBearing()));

                    RealmList<LogEntry> waypoints = mapFragment.waypoints;
                    // The first entry of the map fragment's waypoint list supplies the wind
                    // direction; with an empty list the maneuver label is left as it was.
                    LogEntry lastWaypoint = CollectionsKt.firstOrNull(waypoints);

                    // A negative wind direction counts as unset and also leaves the label
                    // unchanged.
                    if (lastWaypoint != null && lastWaypoint.getWindDirection() >= 0) {
                        // The difference is in degrees and keeps its sign, so each window below is
                        // tested on both sides of the 360-degree wrap.
                        Float diff = lastWaypoint.getWindDirection() - location.getBearing();
                        String maneuver = "";
                        TextView textView3 = (TextView) mapFragment.findViewCached(ViewIds.textView_maneuver);

                        // maneuver status from the difference between the waypoint's and the current course
                        double vsDiff = diff != null ? diff.floatValue() : lastWaypoint.getWindDirection() - lastWaypoint.getBearing();
                        // For example, wind 50 with bearing 10 gives 40, inside 10 to 80. Wind 10
                        // with bearing 330 gives -320, inside -350 to -280, which is the same
                        // relative angle after wrapping.
                        boolean isVS = vsDiff >= 10.0 && vsDiff <= 80.0 || vsDiff <= -280.0 && vsDiff >= -350.0;
                        if (isVS) {
                            maneuver = mapFragment.getString(R.string.maneuver_status_vs);
                        } else {
                            double vbDiff = diff != null ? diff.floatValue() : lastWaypoint.getWindDirection() - lastWaypoint.getBearing();
                            // This is the mirror window with the sign reversed: -80 to -10, or 280
                            // to 350 after wrapping.
                            boolean isVB = vbDiff <= -10.0 && vbDiff >= -80.0 || vbDiff >= 280.0 && vbDiff <= 350.0;
                            if (isVB) {
                                maneuver = mapFragment.getString(R.string.maneuver_status_vb);
                            } else {
                                double asDiff = diff != null ? diff.floatValue() : lastWaypoint.getWindDirection() - lastWaypoint.getBearing();
                                boolean isAS = asDiff >= 100.0 && asDiff <= 170.0 || asDiff <= -190.0 && asDiff >= -260.0;
                                if (isAS) {
                                    maneuver = mapFragment.getString(R.string.maneuver_status_as);
                                } else {
                                    double abDiff = diff != null ? diff.floatValue() : lastWaypoint.getWindDirection() - lastWaypoint.getBearing();
                                    // Mirror of the previous window: -170 to -100, or 190 to 260.
                                    boolean isAB = abDiff <= -100.0 && abDiff >= -170.0 || abDiff >= 190.0 && abDiff <= 260.0;
                                    if (isAB) {
                                        maneuver = mapFragment.getString(R.string.maneuver_status_ab);
                                    }
                                }
                            }
                        }

                        // Differences in the gaps, such as 0 to 10, 80 to 100 or around 180, match
                        // no window and clear the label.
                        textView3.setText(maneuver);
                    }
                } else {
                    TextView textView2 = (TextView) mapFragment.findViewCached(ViewIds.textView_course);
                    // Without a bearing, course and maneuver are both blanked so they do not show
                    // stale values.
                    textView2.setText("-°");
                    TextView textView3 = (TextView) mapFragment.findViewCached(ViewIds.textView_maneuver);
                    textView3.setText("");
                }
            }
            activity.cruiseFragment.mapFragment.highlightDetailsLayout.updateDistance(activity.lastLocation);
        }
    }

}
