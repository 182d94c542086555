package app.listeners;

import app.model.Reservation;

import de.lordenor.masteryachting.activities.NavigationActivity;

import java.util.Date;

import org.json.JSONObject;

/**
 * Transaction body that turns the whole overview JSON into a Reservation.
 */
public class SaveOverviewTransaction implements app.model2.C.a_2 {
    public final JSONObject json;

    public SaveOverviewTransaction(NavigationActivity.AreaTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void a(app.model2.C realm) {
        // Create the object from the JSON and stamp it with the current date
        Reservation reservation =
                realm.b(Reservation.class, this.json);
        reservation.setCreatedAt(new Date());
    }
}
