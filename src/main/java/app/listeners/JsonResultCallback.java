/*
 * A Realm transaction whose work depends on which object was supplied. If successListener is set,
 * its readAddress is called with the stored JSON; otherwise errorListener is copied into the
 * Realm.
 */
package app.listeners;

import app.booking.model.Customer;
import io.realm.Realm;
import de.lordenor.masteryachting.activities.LoginActivity;

import org.json.JSONObject;

public class JsonResultCallback implements Realm.Transaction {
  public final Customer successListener;
  public final JSONObject json;
  public final Customer errorListener;

  public JsonResultCallback(LoginActivity.LoadUserDataTask loadUserDataTask, Customer successListener, JSONObject json, Customer errorListener) {
    this.successListener = successListener;
    this.json = json;
    this.errorListener = errorListener;
  }

  @Override
  public void execute(final Realm realm) {
    // Only one branch runs: a non-null successListener takes precedence, and errorListener is then
    // ignored.
    if (successListener != null) {
      successListener.readAddress(json);
    } else {
      // copyToRealm stores a managed copy of the object; Realm rejects a null argument here.
      realm.copyToRealm(errorListener);
    }
  }
}
