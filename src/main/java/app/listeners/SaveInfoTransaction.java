package app.listeners;

import app.model.Waypoint;

import de.lordenor.masteryachting.activities.NavigationActivity;

import java.util.Date;

import org.json.JSONObject;

public class SaveInfoTransaction implements app.model2.C.a_2 {
    public final JSONObject json;

    public SaveInfoTransaction(NavigationActivity.PortTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void a(app.model2.C realm) {
        // The whole JSON becomes a Waypoint, dated with the time it was saved.
        Waypoint info = realm.b(Waypoint.class, this.json);
        info.setDate(new Date());
    }
}
