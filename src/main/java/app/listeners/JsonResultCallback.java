package app.listeners;

import app.booking.model.Customer;
import de.lordenor.masteryachting.activities.LoginActivity;

import org.json.JSONObject;

/**
 * The loadUserDataTask constructor argument is not stored.
 */
public class JsonResultCallback implements app.model2.C.a_2 {
  public final Customer successListener;
  public final JSONObject json;
  public final Customer errorListener;

  public JsonResultCallback(LoginActivity.LoadUserDataTask loadUserDataTask, Customer successListener, JSONObject json, Customer errorListener) {
    this.successListener = successListener;
    this.json = json;
    this.errorListener = errorListener;
  }

  @Override
  public void a(final app.model2.C realm) {
    if (successListener != null) {
      successListener.readAddress(json);
    } else {
      realm.a(errorListener);
    }
  }
}
