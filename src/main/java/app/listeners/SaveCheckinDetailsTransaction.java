/*
 * Realm transaction that upserts a Contract from the JSON's checkinDetails object and sets its
 * published time to now.
 */
package app.listeners;

import app.model.Contract;

import de.lordenor.masteryachting.activities.NavigationActivity;
import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

public class SaveCheckinDetailsTransaction implements Realm.Transaction {
    public final JSONObject json;

    public SaveCheckinDetailsTransaction(NavigationActivity.CheckinTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void execute(Realm realm) {
        // optJSONObject yields null if checkinDetails is absent or is not a JSON object.
        Contract contract = realm.createOrUpdateObjectFromJson(Contract.class, this.json.optJSONObject("checkinDetails"));
        contract.setPublishedAt(new Date());
    }
}
