package app.listeners;

import app.model.Contract;

import de.lordenor.masteryachting.activities.NavigationActivity;

import java.util.Date;

import org.json.JSONObject;

public class SaveCheckinDetailsTransaction implements app.model2.C.a_2 {
    public final JSONObject json;

    public SaveCheckinDetailsTransaction(NavigationActivity.CheckinTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void a(app.model2.C realm) {
        // Only the nested "checkinDetails" object is read. A missing key yields null from
        // optJSONObject.
        Contract contract = realm.b(Contract.class, this.json.optJSONObject("checkinDetails"));
        contract.setPublishedAt(new Date());
    }
}
