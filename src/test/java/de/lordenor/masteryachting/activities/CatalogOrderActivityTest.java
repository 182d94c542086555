/*
 * Drives the catalogue order screen against a local backend server, with a fresh Realm file per
 * test holding one customer whose street and country each test chooses. setUp points the
 * backend.url system property at the server, makes paused AsyncTasks run inline and stores a login
 * in shared preferences. Only then does it build the activity, so the Realm and preferences must
 * be ready before creation. Tests tick the first catalogue and press order, then read either the
 * orders recorded by the server or the latest dialog. That dialog is the confirmation, or the
 * address form when the street is empty or the country is refused.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ViewIds;
import app.booking.model.Customer;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogOrderActivityTest {
    private BackendServer server;
    private Realm realm;
    private CatalogOrderActivity activity;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        // With Runnable::run, AsyncTask work runs on the calling thread, so the request completes
        // within the click and the later idle only drains posted UI callbacks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        // The nanoTime in the file name gives each test its own database, so the customer with
        // primary key "1" never collides with one left by another test.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("order" + System.nanoTime() + ".realm")
                .modules(new MasterYachtingModule()).build());
        realm = Realm.getDefaultInstance();
        // The stored address_id "1" equals the primary key used by customer(). commit() writes
        // synchronously, so the values are in place before the activity is built below.
        app.getSharedPreferences(app.getString(R.string.preference_login_data), Context.MODE_PRIVATE).edit()
                .putString("email", "ann@example.org").putString("address_id", "1").commit();
        activity = Robolectric.buildActivity(CatalogOrderActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Closing the Realm, stopping the server and clearing the property keeps one test's state
        // out of the next.
        realm.close();
        server.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Creates the single customer with key "1". An empty street, or the country "X", makes the
     * order fall back to the address form.
     */
    private void customer(String street, String country) {
        realm.executeTransaction(r -> {
            Customer c = r.createObject(Customer.class, "1");
            c.setSalutation("Frau");
            c.setFirstName("Ann");
            c.setLastName("Lee");
            c.setStreet(street);
            c.setPostCode("97070");
            c.setCity("Wuerzburg");
            c.setCountry(country);
        });
    }

    /**
     * The first idle lets the list lay out and bind its rows before child 0 is clicked. The second
     * drains what the order click posts to the main looper.
     */
    private void tickFirstCatalogAndOrder() {
        RecyclerView catalogs = activity.findViewById(ViewIds.recyclerView_catalogs);
        shadowOf(Looper.getMainLooper()).idle();
        catalogs.getChildAt(0).performClick();
        activity.findViewById(ViewIds.button_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the server's recorded orders while holding the server's monitor. The result is null
     * when no order was ever sent, which later tests rely on.
     */
    private JSONArray orders() {
        synchronized (server) {
            return server.state().optJSONArray("orders");
        }
    }

    @Test
    public void tickedCatalogueIsOrderedWithTheAddress() throws Exception {
        customer("Main St 1", "D");
        tickFirstCatalogAndOrder();
        // Ticking only the first catalogue sends masteryachting true and sunsail false, along with
        // the stored post code and the login email.
        JSONObject order = orders().getJSONObject(0);
        assertTrue(order.getBoolean("masteryachting"));
        assertFalse(order.getBoolean("sunsail"));
        assertEquals("97070", order.getString("zipCode"));
        assertEquals("ann@example.org", order.getString("email"));
        // After a successful order, an AlertDialog is left showing.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void incompleteAddressIsCompletedInTheFormSavedAndResent() throws Exception {
        customer("", "D");
        tickFirstCatalogAndOrder();
        // The latest dialog here is the address form, because the stored street is empty.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(ViewIds.editText_street)).setText("Harbour 2");
        ((Spinner) form.findViewById(ViewIds.spinner_country)).setSelection(1);
        // Confirming the form saves the typed street to Realm and resends the order. Spinner
        // position 1 yields country code "A" in the order.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harbour 2", realm.where(Customer.class).findFirst().getStreet());
        assertEquals("A", orders().getJSONObject(0).getString("countryCode"));
    }

    @Test
    public void countryDashIsRefused() {
        // The stored country "X" makes the form open with the invalid-country view already
        // visible.
        customer("", "X");
        tickFirstCatalogAndOrder();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.view_invalid_country).getVisibility());
        ((EditText) form.findViewById(ViewIds.editText_street)).setText("Harbour 2");
        ((Spinner) form.findViewById(ViewIds.spinner_country)).setSelection(3);
        // The country at spinner position 3 is refused as well, so the warning stays, the form
        // stays open and no order reaches the server. orders() may still be null, hence the null
        // guard.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.view_invalid_country).getVisibility());
        assertTrue(form.isShowing());
        assertEquals(0, orders() == null ? 0 : orders().length());
    }

    @Test
    public void orderWithoutCatalogueAsksForOne() {
        customer("Main St 1", "D");
        // Pressing order with nothing ticked shows a dialog titled with the choose-a-catalogue
        // string, and nothing is sent.
        activity.findViewById(ViewIds.button_order).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.choose_at_least_1_catalog), title.getText().toString());
        assertEquals(null, orders());
    }

    @Test
    public void emptySalutationAndFieldsAreMarkedInOnePass() {
        customer("", "D");
        // The salutation "Mr" leaves the form's radio group unchecked. A single press of the
        // positive button must then flag both the salutation and the empty street, and save
        // nothing.
        realm.executeTransaction(r -> realm.where(Customer.class).findFirst().setSalutation("Mr"));
        tickFirstCatalogAndOrder();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // -1 is RadioGroup's value when no button is checked.
        assertEquals(-1, ((RadioGroup) form.findViewById(ViewIds.radioGroup_salutation)).getCheckedRadioButtonId());
        assertEquals(activity.getString(R.string.required_field),
                ((EditText) form.findViewById(ViewIds.editText_street)).getError().toString());
        // The street in Realm is still empty, showing that the rejected form wrote nothing.
        assertEquals("", realm.where(Customer.class).findFirst().getStreet());
    }
}
