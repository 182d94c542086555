/*
 * Realm transaction that upserts a Waypoint from the whole JSON and stamps its date with the
 * current moment.
 */
package app.listeners;

import app.model.Waypoint;

import de.lordenor.masteryachting.activities.NavigationActivity;
import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

public class SaveInfoTransaction implements Realm.Transaction {
    public final JSONObject json;

    public SaveInfoTransaction(NavigationActivity.PortTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void execute(Realm realm) {
        // The whole JSON is used here, not a nested object.
        Waypoint info = realm.createOrUpdateObjectFromJson(Waypoint.class, this.json);
        info.setDate(new Date());
    }
}
