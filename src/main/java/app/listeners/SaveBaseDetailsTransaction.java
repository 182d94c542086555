/*
 * Realm transaction that upserts an Invoice from the JSON's baseDetails object and sets its issue
 * time to now.
 */
package app.listeners;

import app.model.Invoice;

import de.lordenor.masteryachting.activities.NavigationActivity;
import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

public class SaveBaseDetailsTransaction implements Realm.Transaction {
    public final JSONObject json;

    public SaveBaseDetailsTransaction(NavigationActivity.BaseTask task, JSONObject json) {
        this.json = json;
    }

    @Override
    public void execute(Realm realm) {
        // optJSONObject returns null when baseDetails is missing or is not an object.
        Invoice baseDetails =
                realm.createOrUpdateObjectFromJson(Invoice.class, this.json.optJSONObject("baseDetails"));
        baseDetails.setIssuedAt(new Date());
    }
}
