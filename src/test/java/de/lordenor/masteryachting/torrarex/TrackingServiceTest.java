/*
 * Starts TrackingService under Robolectric for voyage 4711 in a fresh Realm file, feeds it GPS
 * fixes through the shadow LocationManager, and checks which fixes became entries of the voyage.
 * The track helper writes the interval preferences before the service is created and started. The
 * locate helper delivers one fix and then idles the main looper. The assertions expect entries to
 * be listed newest first.
 */
package de.lordenor.masteryachting.torrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import app.logbook.model.Voyage;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingServiceTest {

    /**
     * Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix is
     * stamped as current by either clock.
     */
    private static void locate(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    /** Starts tracking of a voyage with the interval settings given (minutes, metres; 0: the default). */
    private static TrackingService track(int minutes, int metres) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.content.SharedPreferences.Editor settings = app.getSharedPreferences(app.getString(R.string.preference_torrarex), Context.MODE_PRIVATE).edit()
                .putBoolean("geocoding", false).putBoolean("downloadWeather", false);
        // Duration and distance are written only when minutes is above 0; otherwise neither key is
        // set and the service's defaults apply.
        if (minutes > 0) settings.putInt("intervalDuration", minutes).putInt("intervalDistance", metres);
        settings.apply();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("tracking" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealm(new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd",
                new Date(), new Date(), "", "")));
        Intent intent = new Intent(app, TrackingService.class).putExtra("id", 4711L).putExtra("title", "Kornati trip");
        // startCommand(0, 1) passes no flags and start id 1, and get returns the running service.
        return Robolectric.buildService(TrackingService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void fixesAfterTheFirstBecomeTrackPointsOfTheVoyage() {
        TrackingService service = track(0, 0);

        locate(43.90, 15.40);
        // Advancing the main looper's clock by 10 s puts time between the two fixes.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        locate(43.95, 15.45);

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Two entries are expected, with the newest one, at 43.95, first.
        assertEquals(2, service.cruise.getEntries().size());
        assertEquals(43.95, service.cruise.getEntries().first().getLatitude(), 1e-9);
    }

    @Test
    public void theDistanceSettingLeavesOutFixesCloserThanIt() {
        TrackingService service = track(60, 1000);

        for (int i = 0; i < 3; i++) { // about 700 m apart
            // Fixes fall at latitudes 43.900, 43.905 and 43.910. With a 1000 m setting, the second
            // is within 1000 m of the first and left out, while the third, about 1.4 km away, is
            // kept.
            locate(43.90 + i * 0.005, 15.40 + i * 0.005);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        }

        assertEquals(2, service.cruise.getEntries().size());
        // The newest kept entry is the third fix, at 43.91.
        assertEquals(43.91, service.cruise.getEntries().first().getLatitude(), 1e-9);
    }
}
