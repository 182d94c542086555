package app.listeners;

import app.model.BookingDetails;

import de.lordenor.masteryachting.activities.NavigationActivity;

import java.util.Date;

import org.json.JSONObject;

public class SaveAdditionalDetailsTransaction implements app.model2.C.a_2 {
    public final JSONObject json;

    public SaveAdditionalDetailsTransaction(NavigationActivity.BoatTask task, JSONObject json) {
        this.json = json;
    }

    /**
     * Builds BookingDetails from the whole JSON and sets its update time to the moment of saving.
     */
    @Override
    public void a(app.model2.C realm) {
        BookingDetails detail = realm.b(BookingDetails.class, this.json);
        detail.setUpdatedAt(new Date());
    }
}
