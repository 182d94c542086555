/*
 * Drives the login screen through the helpers and fields it inherits from ServerTest. Results are
 * read from toasts, the login preferences, the customer stored in Realm and the next started
 * intent. Lockout state lives in those preferences as errorCount and errorTime, so a test can
 * inspect or preset it directly.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import app.booking.model.Customer;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.ServerTest;
import de.lordenor.masteryachting.main.MainActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void emptyFieldsAreRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Pressing login with the fields left empty only shows a toast asking for all fields.
        activity.findViewById(R.id.button_login).performClick();
        assertEquals(app.getString(R.string.please_fill_in_all_fields), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeWrongPasswordsLockLoginFor300Seconds() throws Exception {
        seedCustomer(new String[]{"U1"}, "2026-06-01 17:00:00");
        logIn("wrong");
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        // A wrong password shows the server's error text and raises errorCount in the login
        // preferences to 1.
        assertEquals(1, loginData().getInt("errorCount", 0));
        logIn("wrong");
        logIn("wrong");
        // After the third failure, the toast switches to the too-many-attempts message.
        assertEquals(app.getString(R.string.too_many_login_attempts), ShadowToast.getTextOfLatestToast());

        // While the lock holds, even the right password is refused: no email is stored and the
        // lockout toast repeats.
        logIn("secret");
        assertNull(loginData().getString("email", null));
        assertEquals(app.getString(R.string.too_many_login_attempts), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLockoutIsLifted() throws Exception {
        seedCustomer(new String[]{"U1"}, "2026-06-01 17:00:00");
        // errorTime is in seconds. With errorCount at 3 and errorTime exactly 300 s back (for
        // example, now 1000300 and errorTime 1000000), the lock counts as expired, so the right
        // password stores the email.
        loginData().edit().putInt("errorCount", 3).putLong("errorTime", System.currentTimeMillis() / 1000L - 300L).apply();
        logIn("secret");
        assertEquals(email(), loginData().getString("email", null));
    }

    @Test
    public void rightLoginStoresTheCustomerAndOpensMain() throws Exception {
        seedCustomer(new String[]{"U1"}, "2026-06-01 17:00:00", "2019-06-01 17:00:00");
        logIn("secret");
        // A single address is stored without asking, under id "A-U1".
        assertEquals("A-U1", loginData().getString("address_id", null));
        Realm realm = Realm.getDefaultInstance();
        Customer customer = realm.where(Customer.class).equalTo("id", "A-U1").findFirst();
        // The customer saved in Realm carries both seeded contracts and the seeded first name.
        assertEquals(2, customer.getContracts().size());
        assertEquals("Ann", customer.getFirstName());
        realm.close();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withSeveralAddressesTheUserPicksOne() throws Exception {
        seedCustomer(new String[]{"U1", "U2"}, "2026-06-01 17:00:00");
        logIn("secret");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // With two addresses a picker dialog appears, and clicking list position 1 stores the
        // second address, "A-U2".
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("A-U2", loginData().getString("address_id", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredLoginSkipsToMainWithTheWaypoint() {
        // A stored email and address id make the activity forward to the main screen at once, pass
        // the wp-uuid extra along and finish itself.
        loginData().edit().putString("email", email()).putString("address_id", "A-U1").apply();
        Intent intent = new Intent(app, LoginActivity.class).putExtra("wp-uuid", "W1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("W1", main.getStringExtra("wp-uuid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordAndRegisterOpenTheirPages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.button_forgot_password).performClick();
        // Each button starts a chooser, and the wrapped view intent carries the page address.
        Intent page = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.samplecharter.example/resetting/request", page.getDataString());
        activity.findViewById(R.id.button_register).performClick();
        page = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.samplecharter.example/register/", page.getDataString());
    }

    @Test
    public void theWelcomeDialogShowsOnce() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // reset() clears the latest dialog, so a null result after the second launch shows the
        // welcome dialog is remembered between launches.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theUpdateDialogShowsWhenTheServerIsShutDown() {
        // When the server reports a shutdown, the activity stores shutdown=true in the default
        // preferences. The dialog's positive button then opens a market URI for this package.
        server.setShutdown(true);
        Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("shutdown", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
    }
}
