/*
 * Realm transaction that upserts a BookingDetails object from the whole JSON and stamps its update
 * time with the current moment.
 */
package app.listeners;

import app.model.BookingDetails;

import de.lordenor.masteryachting.activities.NavigationActivity;
import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

public class SaveAdditionalDetailsTransaction implements Realm.Transaction {
    public final JSONObject json;

    public SaveAdditionalDetailsTransaction(NavigationActivity.BoatTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void execute(Realm realm) {
        // createOrUpdate matches on the model's primary key, so saving the same record again
        // updates that row instead of adding another.
        BookingDetails detail = realm.createOrUpdateObjectFromJson(BookingDetails.class, this.json);
        detail.setUpdatedAt(new Date());
    }
}
