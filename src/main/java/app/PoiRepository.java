package app;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logbook.model.GeoPoint;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;

import de.lordenor.masteryachting.torrarex.model.PoiModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

/**
 * Logbook data on the default Realm: voyages by id, waypoints by uuid, and the writes the logbook
 * screens and the tracking service share. Writes that callers do not wrap themselves run in their
 * own transaction here.
 */
public class PoiRepository {

    public Realm realm = Realm.getDefaultInstance();

    public Voyage findPoiById(long id) {
        return realm.where(Voyage.class).equalTo("id", id).findFirst();
    }

    public LogEntry findPoiByUuid(String uuid) {
        return realm.where(LogEntry.class).equalTo("uuid", uuid).findFirst();
    }

    /**
     * Stores the waypoint as the newest entry (index 0) of the voyage and returns the stored copy.
     */
    public LogEntry addLogEntry(Voyage cruise, LogEntry waypoint) {
        realm.beginTransaction();
        LogEntry saved = realm.copyToRealm(waypoint);
        cruise.getEntries().add(0, saved);
        realm.commitTransaction();
        return saved;
    }

    /**
     * Copies the weather of an earlier waypoint onto a new one; the pressure only when asked.
     */
    public void copyWeather(LogEntry target, LogEntry source, boolean updatePressure) {
        realm.beginTransaction();
        target.setWeatherCode(source.getWeatherCode());
        target.setTemperature(source.getTemperature());
        target.setWindSpeed(source.getWindSpeed());
        target.setWindDirection(source.getWindDirection());
        if (updatePressure) {
            target.setPressure(source.getPressure());
        }
        realm.commitTransaction();
    }

    /**
     * Drops entries whose Realm object is gone (deleted elsewhere) from the voyage's list.
     */
    public void removeExpiredEntries(Voyage cruise) {
        RealmList<LogEntry> entries = cruise.getEntries();
        realm.beginTransaction();
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i) == null || !entries.get(i).isValid()) {
                entries.remove(i);
            }
        }
        realm.commitTransaction();
    }

    public void updateImagePath(LogEntry waypoint, String imagePath) {
        realm.beginTransaction();
        waypoint.setImagePath(imagePath);
        // A waypoint keeps one media file: a new image replaces the video, whose file the caller deleted.
        if (imagePath != null) waypoint.setVideoPath(null);
        realm.commitTransaction();
    }

    public void updateVideoPath(LogEntry waypoint, String videoPath) {
        realm.beginTransaction();
        waypoint.setVideoPath(videoPath);
        // A waypoint keeps one media file: a new video replaces the image, whose file the caller deleted.
        if (videoPath != null) waypoint.setImagePath(null);
        realm.commitTransaction();
    }

    public void updateAudioPath(LogEntry waypoint, String audioPath) {
        realm.beginTransaction();
        waypoint.setAudioPath(audioPath);
        realm.commitTransaction();
    }

    /**
     * A changed waypoint has to be sent again: its upload date is cleared.
     */
    public void clearEntryFlag(LogEntry waypoint) {
        realm.beginTransaction();
        waypoint.setUploaded(null);
        realm.commitTransaction();
    }

    /**
     * Fills the POI store (its own Realm file, PoiModule only) from the asset pois.json once:
     * an array of {latitude, longitude, source, name}. Without the asset nothing is stored.
     */
    public static void seedPoisFromAssets(Context context) {
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("pois.realm")
                .modules(new PoiModule())
                .build();
        Realm poiRealm = Realm.getInstance(configuration);
        try (InputStream inputStream = context.getAssets().open("pois.json")) {
            if (poiRealm.where(GeoPoint.class).findFirst() == null) {
                JSONArray pois = new JSONArray(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
                poiRealm.beginTransaction();
                for (int i = 0; i < pois.length(); i++) {
                    JSONObject poi = pois.getJSONObject(i);
                    poiRealm.copyToRealm(new GeoPoint(poi.getDouble("latitude"), poi.getDouble("longitude"),
                            poi.optString("source"), poi.optString("name")));
                }
                poiRealm.commitTransaction();
            }
        } catch (IOException | JSONException e) {
            // no POI asset
        } finally {
            poiRealm.close();
        }
    }
}
