package app.listeners;

import app.model.Reservation;

import de.lordenor.masteryachting.activities.NavigationActivity;
import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

/**
 * Transaction body that turns the whole overview JSON into a Reservation.
 */
public class SaveOverviewTransaction implements Realm.Transaction {
    public final JSONObject json;

    public SaveOverviewTransaction(NavigationActivity.AreaTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void execute(Realm realm) {
        // Create the object from the JSON and stamp it with the current date
        Reservation reservation =
                realm.createOrUpdateObjectFromJson(Reservation.class, this.json);
        reservation.setCreatedAt(new Date());
    }
}
