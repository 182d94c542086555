/*
 * Tests MainActivity, the contract list shown after login, against ServerTest's server.
 * loggedInMain logs in a customer whose list shows two contracts, then builds the activity. Tests
 * tap list rows, drawer items and menu items, then check the intents started, preferences, Realm
 * data and the server's state. Queued work is run with idle(), and the server's state is touched
 * while holding the server object's lock.
 */
package de.lordenor.masteryachting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.Customer;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.ServerTest;
import de.lordenor.masteryachting.activities.LoginActivity;
import de.lordenor.masteryachting.activities.NavigationActivity;
import de.lordenor.masteryachting.activities.SettingsActivity;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;
import de.lordenor.masteryachting.torrarex.TrackingService;

import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    private MainActivity loggedInMain() throws Exception {
        seedCustomer(new String[]{"U1"}, "2026-06-01 17:00:00", "2019-06-01 17:00:00");
        // 4700 is active: begun long ago, ending in the future
        server.state().getJSONArray("contracts").getJSONObject(0).getJSONObject("contractDetails")
                .getJSONObject("travel").put("checkOutDate", "2099-06-08 09:00:00");
        logIn("secret");
        // The result is not used, since the tests need only the activity built after login.
        nextStarted();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private RecyclerView list(MainActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out in a fixed 1000×2000 box creates the child views that
        // getChildAt returns. Before layout there are none.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView;
    }

    @Test
    public void theListShowsActiveAndEndedContractsApart() throws Exception {
        RecyclerView recyclerView = list(loggedInMain());
        // Two contracts: the active 4700 first and the ended one second.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        TextView active = recyclerView.getChildAt(0).findViewById(R.id.textView_number);
        TextView ended = recyclerView.getChildAt(1).findViewById(R.id.textView_number);
        assertEquals("4700", active.getText().toString());
        // Active contracts use the primary text colour, and ended ones the disabled colour.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDarkText), active.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.colorDisabledDarkText), ended.getCurrentTextColor());
    }

    @Test
    public void refreshFetchesAChangedContract() throws Exception {
        MainActivity activity = loggedInMain();
        synchronized (server) {
            JSONObject details = server.state().getJSONArray("contracts").getJSONObject(0).getJSONObject("contractDetails");
            details.getJSONObject("names").put("boatType", "Lagoon 42");
        }
        // Refresh fetches the contracts again and stores them in Realm under customer id "A-U1".
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idle();
        // getDefaultInstance opens a counted instance, which the test closes at the end.
        Realm realm = Realm.getDefaultInstance();
        Customer customer = realm.where(Customer.class).equalTo("id", "A-U1").findFirst();
        assertEquals("Lagoon 42", customer.getContracts().first().getBoatType());
        realm.close();
    }

    @Test
    public void tappingAContractOpensItsOverviewAndLogsItUnlessAnalyticsIsOff() throws Exception {
        RecyclerView list = list(loggedInMain());
        list.getChildAt(0).performClick();
        assertEquals(NavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Firebase Analytics logs under its TAG in ShadowLog, and the first tap must have produced
        // at least one event.
        int events = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).size();
        assertTrue(events > 0);
        // the settings screen's switch
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("analytics", false).apply();
        list.getChildAt(0).performClick();
        // With analytics off the count is unchanged, so the second tap logged nothing.
        assertEquals(events, ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).size());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity activity = loggedInMain();
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.navigation_drawer_settings, 0);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutAsksAndReturnsToLogin() throws Exception {
        MainActivity activity = loggedInMain();
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.navigation_drawer_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(loginData().getString("address_id", null));
        assertTrue(loginData().getBoolean("didShowLoginInfo", false));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutIsRefusedWhileALogbookTracks() throws Exception {
        MainActivity activity = loggedInMain();
        // Starts the tracking service for contract 4700.
        Robolectric.buildService(TrackingService.class, new Intent(app, TrackingService.class).putExtra("id", 4700L)).create().startCommand(0, 1);
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.navigation_drawer_logout, 0);
        // Logout is refused with a toast and the activity stays open.
        assertEquals(app.getString(R.string.torrarex_tracking_active), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRatePromptComesFromTheFifthLaunch() throws Exception {
        // launch_count starts at 3. loggedInMain's launch makes it 4, so the next launch is the
        // fifth.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 3).apply();
        loggedInMain();
        assertEquals(4, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        // Clears the recorded dialogs so getLatestDialog returns the prompt from this launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The neutral button sets the count to -10.
        assertEquals(-10, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }

    @Test
    public void pendingInsiderInfosAreUploaded() throws Exception {
        JSONObject info = new JSONObject().put("insiderInfoText", "Nice bay").put("lat", 43.5).put("lon", 16.4)
                .put("userId", "U1").put("contractNumber", "4700").put("revierId", "7").put("source", "app").put("type", "bay");
        // A pending insider info is stored in its preferences under a key holding the contract
        // number.
        app.getSharedPreferences(app.getString(R.string.preference_insiderinfos), Context.MODE_PRIVATE)
                .edit().putString("insiderInfo/4700", info.toString()).apply();
        loggedInMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Idles a second time so work queued during the first round also runs.
        idle();
        synchronized (server) {
            assertEquals("Nice bay", server.state().getJSONArray("insiderInfos").getJSONObject(0).getString("insiderInfoText"));
        }
        // After the upload the pending entry is removed.
        assertFalse(app.getSharedPreferences(app.getString(R.string.preference_insiderinfos), Context.MODE_PRIVATE)
                .contains("insiderInfo/4700"));
    }

    @Test
    public void theWaypointLinkOpensItsLogbook() throws Exception {
        loggedInMain();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Voyage 4700 gets one log entry with uuid W1, the uuid the launch intent names.
            Voyage voyage = r.copyToRealm(new Voyage(4700, "Trip", "B1", "Split", new Date(), new Date(), "", ""));
            LogEntry entry = new LogEntry("", 43.9, 15.4, 0f, 0f, LogEntry.StatusType.Sailing, 3f, 80f, -1, false);
            entry.setUuid("W1");
            voyage.getEntries().add(r.copyToRealm(entry));
        });
        realm.close();
        // The wp-uuid extra makes MainActivity open the logbook of the voyage holding that entry.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("wp-uuid", "W1")).setup();
        Intent logbook = nextStarted();
        assertEquals(TorrarexDetailsActivity.class.getName(), logbook.getComponent().getClassName());
        // The logbook receives the voyage id as a long extra.
        assertEquals(4700L, logbook.getLongExtra("id", 0));
    }
}
