/*
 * Drives the contract overview screen under Robolectric, using the server and login helpers
 * inherited from ServerTest. Each test builds the screen through overview(), which seeds one
 * customer with a chosen check-in date, logs in and opens contract 4700. Tests then inspect views,
 * started intents, dialogs, the default Realm or the system shortcut list. A test that needs
 * changed server data edits server.state() and then presses the refresh menu item, because the
 * screen only sees the change after it fetches again.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.logbook.model.Voyage;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.ServerTest;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest extends ServerTest {

    /**
     * Seeds, logs in and opens the overview for contract 4700 with the given check-in date. It
     * idles the main looper so queued loading work has run before the screen is returned.
     */
    private NavigationActivity overview(String checkInDate) throws Exception {
        seedCustomer(new String[]{"U1"}, checkInDate);
        logIn("secret");
        // The intent returned here is discarded, so a test's first nextStarted() reads an activity
        // started by the overview, not one queued before the overview was built.
        nextStarted();
        Intent intent = new Intent(app, NavigationActivity.class).putExtra("contract_number", "4700");
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void rowsStartTheirScreens() throws Exception {
        NavigationActivity activity = overview("2019-06-01 17:00:00");
        // the boat's name comes with the contract details, after the header was first shown
        assertTrue(((TextView) activity.findViewById(R.id.textView_contract_details)).getText().toString().endsWith("\nB1\nBavaria 46"));
        // Tapping the contract row must start the details screen and pass the same contract number
        // on.
        activity.findViewById(R.id.layout_contract_details).performClick();
        Intent details = nextStarted();
        assertEquals(ContractDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4700", details.getStringExtra("contract_number"));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        assertEquals(CyteRelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emergencyNumbersShowFromThreeDaysBeforeTheStart() throws Exception {
        // A check-in in 2099 is far more than three days away, so the emergency row starts hidden.
        NavigationActivity activity = overview("2099-06-01 17:00:00");
        assertEquals(View.GONE, activity.findViewById(R.id.layout_emergency_numbers).getVisibility());
        // The seeded check-in is moved into the past on the server only; the screen keeps the old
        // date until it fetches again.
        synchronized (server) {
            server.state().getJSONArray("contracts").getJSONObject(0).getJSONObject("contractDetails")
                    .getJSONObject("travel").put("checkInDate", "2019-06-01 17:00:00");
        }
        // Only the refresh fetch brings in the past check-in; without it the row would stay
        // hidden.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_emergency_numbers).getVisibility());
    }

    @Test
    public void theLogbookRowAsksOnceThenCreatesTheVoyage() throws Exception {
        NavigationActivity activity = overview("2026-06-01 17:00:00");
        // The row first asks for confirmation; the positive button then creates the voyage and
        // opens its logbook.
        activity.findViewById(R.id.layout_torrarex).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent logbook = nextStarted();
        assertEquals(TorrarexDetailsActivity.class.getName(), logbook.getComponent().getClassName());
        // The voyage is keyed by the contract number as a long, 4700, both in the started intent
        // and in the default Realm.
        assertEquals(4700L, logbook.getLongExtra("id", 0));
        // Realm.getDefaultInstance opens a reference that must be closed, hence the close after
        // the lookup.
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(Voyage.class).equalTo("id", 4700L).findFirst());
        realm.close();
    }

    @Test
    public void refreshFetchesTheContractAgain() throws Exception {
        NavigationActivity activity = overview("2026-06-01 17:00:00");
        synchronized (server) {
            server.state().getJSONArray("contracts").getJSONObject(0).getJSONObject("contractDetails")
                    .getJSONObject("names").put("boatType", "Lagoon 42");
        }
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idle();
        // getContract reads the contract the activity holds, so the new boat type shows that the
        // refresh replaced it with fetched data.
        assertEquals("Lagoon 42", NavigationActivity.getContract(activity).getBoatType());
    }

    @Test
    public void theOverviewIsOfferedAsTheOneShortcut() throws Exception {
        overview("2026-06-01 17:00:00");
        // Opening the overview must leave exactly one dynamic shortcut.
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        Intent[] intents = shortcuts.get(0).getIntents();
        // A shortcut's last intent is the one it launches and the earlier ones form its back
        // stack, so the contract number is checked on the last.
        assertEquals("4700", intents[intents.length - 1].getStringExtra("contract_number"));
    }

    @Test
    public void offlineTheInfosRowIsDisabled() throws Exception {
        seedCustomer(new String[]{"U1"}, "2026-06-01 17:00:00");
        logIn("secret");
        // The active network is marked disconnected before the screen is built, so its first setup
        // already sees no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        Intent intent = new Intent(app, NavigationActivity.class).putExtra("contract_number", "4700");
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // Checked straight after setup, without idling, so the row must be disabled during
        // creation.
        assertFalse(activity.findViewById(R.id.layout_infos).isEnabled());
    }
}
