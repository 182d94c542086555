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

    @Test
    public void fixesAfterTheFirstBecomeTrackPointsOfTheVoyage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences(app.getString(R.string.preference_torrarex), Context.MODE_PRIVATE).edit()
                .putBoolean("geocoding", false).putBoolean("downloadWeather", false).apply();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("tracking" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule(), new TorrarexModule()).build());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealm(new Voyage(4711, "Kornati trip", "Bavaria 46", "Biograd",
                new Date(), new Date(), "", "")));
        Intent intent = new Intent(app, TrackingService.class).putExtra("id", 4711L).putExtra("title", "Kornati trip");
        TrackingService service = Robolectric.buildService(TrackingService.class, intent).create().startCommand(0, 1).get();

        locate(43.90, 15.40);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        locate(43.95, 15.45);

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(2, service.cruise.getEntries().size());
        assertEquals(43.95, service.cruise.getEntries().first().getLatitude(), 1e-9);
        realm.close();
    }
}
