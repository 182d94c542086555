/*
 * Handles the choice made in the address picker dialog after login. It saves the chosen Customer's
 * id under "address_id" in the login preferences and loads user data for that id. It then starts a
 * LoginTask for the same customer and navigates to the main screen.
 */
package app.listeners;

import android.content.DialogInterface;

import app.booking.model.Customer;
import de.lordenor.masteryachting.MyApplication;
import de.lordenor.masteryachting.activities.LoginActivity;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.util.List;

public class AddressPickerClickListener implements DialogInterface.OnClickListener {
  public final List addresses;
  public final LoginActivity activity;

  public AddressPickerClickListener(LoginActivity.LoadUserDataTask loadUserDataTask, List addresses, LoginActivity activity) {
    this.addresses = addresses;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is the tapped row's index, so addresses must hold Customer objects in the same order
    // as the dialog's items.
    String addressId = ((Customer) addresses.get(which)).getId();
    // apply() writes the preference asynchronously instead of blocking the UI thread.
    LoginActivity.getPreferences(activity).edit().putString("address_id", addressId).apply();
    MyApplication.loadUserData(addressId);
    new TorrarexDetailsActivity.LoginTask(activity, (Customer) addresses.get(which), null).execute();
    // Navigation happens right after execute() returns.
    LoginActivity.navigateToMain(activity);
  }
}
