/*
 * Runs as a foreground service that records a voyage's track as log entries, one for each location
 * fix it accepts. onCreate reads the time and distance intervals from shared preferences and
 * builds two location requests: a time-based one for foregroundLocationCallback and a
 * distance-based one for backgroundLocationCallback. onStartCommand loads the voyage named by the
 * intent's "id", registers both requests when location permission is held, posts an ongoing
 * notification and stores the voyage id as "activeTrackingCruise". stopTracking undoes this when
 * the service is destroyed or its task is removed. handleLocation turns a fix into a new entry and
 * then triggers geocoding and weather lookup for it.
 */
package de.lordenor.masteryachting.torrarex;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.PoiRepository;
import app.torrarex.map.TrackingLocationCallback;
import app.torrarex.map.TrackingLocationRelay;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.lordenor.masteryachting.R;

import java.util.Date;

public class TrackingService extends Service {

    public final static String TAG = TrackingService.class.getSimpleName();
    public FusedLocationProviderClient fusedLocationClient;

    public SharedPreferences preferences;
    public LocationCallback foregroundLocationCallback;
    public LocationCallback backgroundLocationCallback;
    public LocationRequest highAccuracyRequest;
    public LocationRequest lowPowerRequest;
    public PoiRepository cruiseRepository;

    public long cruiseId;
    public String cruiseTitle;
    public Voyage cruise;
    public int intervalMillis;
    public int intervalDistance;

    public boolean hasFirstLocation = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Undoes what onStartCommand set up: it closes the repository's Realm, removes both location
     * callbacks, removes the foreground notification and deletes the stored active voyage id.
     */
    public final void stopTracking() {
        cruiseRepository.realm.close();
        fusedLocationClient.removeLocationUpdates(foregroundLocationCallback);
        fusedLocationClient.removeLocationUpdates(backgroundLocationCallback);
        stopForeground(true);
        preferences.edit().remove("activeTrackingCruise").apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences =  getSharedPreferences(getString(R.string.preference_torrarex), MODE_PRIVATE);
        cruiseRepository = new PoiRepository();

        int intervalMinutes = preferences.getInt("intervalDuration", 120);
        // Converts the stored minutes to milliseconds; the default of 120 minutes gives 120 * 60 *
        // 1000 = 7,200,000 ms.
        intervalMillis = intervalMinutes * 60 * 1000;
        intervalDistance = preferences.getInt("intervalDistance", 100);
        Log.d(TAG, "minutes: " + intervalMinutes + " - meters: " + intervalDistance);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        foregroundLocationCallback = new TrackingLocationCallback(this);
        backgroundLocationCallback = new TrackingLocationRelay(this);

        // Setting the interval and the fastest interval to the same value means this request
        // delivers fixes no more often than the configured time interval.
        highAccuracyRequest = new LocationRequest();
        highAccuracyRequest.setInterval(intervalMillis);
        highAccuracyRequest.setFastestInterval(intervalMillis);
        highAccuracyRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // This request is polled every 10 seconds, and every 5 seconds at the fastest, but
        // setSmallestDisplacement means a fix is only delivered after the device has moved at
        // least intervalDistance meters, 100 by default.
        lowPowerRequest = new LocationRequest();
        lowPowerRequest.setInterval(10000);
        lowPowerRequest.setFastestInterval(5000);
        lowPowerRequest.setSmallestDisplacement(intervalDistance);
        lowPowerRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // From Android O on, notifications need a channel, and this creates the "tracking" channel
        // that onStartCommand's builder refers to, before any notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("tracking", getString(R.string.torrarex_tracking), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }

    }

    @Override
    public void onDestroy() {
        stopTracking();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Each start command replaces the voyage id, title and voyage, so the callbacks work with
        // whichever voyage was started last.
        cruiseId = intent.getLongExtra("id", -1);
        cruiseTitle = intent.getStringExtra("title");
        cruise = cruiseRepository.findPoiById(cruiseId);
        Log.d(TAG, "startLocationUpdates");
        // Both location permissions must already be granted. If they are not, no updates are
        // requested, but the notification and the stored id are still set.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Looper.myLooper() is the looper of the thread that runs onStartCommand, which is the
            // main thread, so both callbacks are delivered there.
            fusedLocationClient.requestLocationUpdates(highAccuracyRequest, foregroundLocationCallback, Looper.myLooper());
            fusedLocationClient.requestLocationUpdates(lowPowerRequest,backgroundLocationCallback, Looper.myLooper());
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "tracking");
        notificationBuilder
                .setSmallIcon(R.drawable.mylog_logo_185px_white)
                .setContentTitle(getString(R.string.torrarex_tracking_active))
                .setContentText(String.format(getString(R.string.cruise_with_title), cruiseTitle))
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setOngoing(true);
        Intent resultIntent = new Intent(this, TorrarexDetailsActivity.class);
        resultIntent.putExtra("id", cruiseId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(TorrarexDetailsActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Tapping the notification opens the details screen for this voyage, with its declared
        // parent activities placed on the back stack.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
        Notification notification = notificationBuilder.build();
        // Running in the foreground with notification id 1338 keeps the service alive while the
        // app is in the background.
        startForeground(1338, notification);
        preferences.edit().putLong("activeTrackingCruise", cruiseId).apply();
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // tracking stops until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app away from recent tasks ends tracking in the same way as onDestroy.
        stopTracking();
        super.onTaskRemoved(rootIntent);
    }

    // The first fix after starting is skipped; later fixes are stored as new entries of the cruise.
    public static void handleLocation(TrackingService service, Location location) {
        if (!service.hasFirstLocation) {
            service.hasFirstLocation = true;
        } else {
            // The entry at index 0 serves as the last recorded position; on an empty list it is
            // null, the distance and bearing stay 0 and the status defaults to OnGround.
            LogEntry logEntry = service.cruise.getEntries().first(null);
            float[] result = new float[3];
            LogEntry.StatusType currentStatusType = LogEntry.StatusType.OnGround;
            if (logEntry != null) {
                Location.distanceBetween(logEntry.getLatitude(), logEntry.getLongitude(), location.getLatitude(), location.getLongitude(), result);
                // distanceBetween puts the distance in meters in result[0] and the initial bearing
                // in result[1] in the range -180 to 180; adding 360 maps it to 0 to 360, so -90
                // becomes 270.
                if (result[1] < 0) {
                    result[1] += 360;
                }
                currentStatusType = logEntry.getStatus();
            }
            // Speed falls back to -1 when the fix has none, and the bearing falls back to the one
            // computed from the previous entry.
            LogEntry currentLogEntry = new LogEntry("", location.getLatitude(),
                    location.getLongitude(),
                    result[0],
                    0.0f,
                    currentStatusType,
                    location.hasSpeed() ? location.getSpeed() : -1,
                    location.hasBearing() ? location.getBearing() : result[1],
                    -1,
                    true);
            // The stored entry returned by the repository replaces the local object, and the tasks
            // below then work with that stored entry.
            currentLogEntry = service.cruiseRepository.addLogEntry(service.cruise, currentLogEntry);
            Log.d(TAG, "location added");
            // Geocoding runs by default and is skipped only when the "geocoding" preference is
            // false.
            if (service.preferences.getBoolean("geocoding", true)) {
                new TorrarexDetailsActivity.GeocodeTask(service, currentLogEntry).execute(currentLogEntry.getLatitude(), currentLogEntry.getLongitude());
            }
            if (service.preferences.getBoolean("downloadWeather", true)) {
                long lastFetchDate = service.preferences.getLong("lastWeatherDownloadDate", 0);
                long time = new Date().getTime();
                // Reuse the previous entry's weather if it is less than five minutes old.
                if (time - lastFetchDate <= 5 * 60 * 1000 && service.cruise.getEntries().size() >= 2 && new Date().getTime() - service.cruise.getEntries().get(1).getDate().getTime() <= 5 * 60 * 1000 && service.cruise.getEntries().get(1).getWeatherCode() != null) {
                    Log.d(TAG, "using last weather");
                    boolean pressureOverwrite = service.getSharedPreferences(service.getString(R.string.preference_torrarex), MODE_PRIVATE).getBoolean("useDeviceBarometer", true);
                    // The last argument is true unless the device barometer preference is on and
                    // the new entry already has a pressure other than -1.
                    service.cruiseRepository.copyWeather(currentLogEntry, service.cruise.getEntries().get(1), pressureOverwrite ? currentLogEntry.getPressure() == -1 : true);
                } else {
                    Log.d(TAG, "downloading weather");
                    new TorrarexDetailsActivity.WeatherFetchTask(service, currentLogEntry).execute(currentLogEntry.getLatitude(), currentLogEntry.getLongitude());
                }
            }
        }
    }
}
