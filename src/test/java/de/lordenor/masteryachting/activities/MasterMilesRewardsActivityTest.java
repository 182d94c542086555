/*
 * Tests the MasterMiles balance and rewards screen against a seeded backend and the JSON cache
 * kept in the jsonStrings shared preferences. Each cached entry has a "time" field in seconds. The
 * tests show that an entry one hour old is used as is, while one a full day old is fetched again.
 * setUp seeds one customer with two mile entries and one reward, sets the shared
 * ApiClient.userAuth and makes AsyncTasks run inline. open() builds the activity and drains the
 * main looper so loaded data reaches the views.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.ApiClient;
import de.lordenor.masteryachting.R;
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
public class MasterMilesRewardsActivityTest {
    private BackendServer server;
    private SharedPreferences cache;

    @Before
    public void setUp() throws Exception {
        // The two mile entries sum to 120 + 30 = 150, the balance the first test expects. The only
        // reward is in category Technik, whose lower-case form ends the page address opened later.
        server = BackendServer.start().seed(new JSONObject("{customers:[{email:'ann@example.org', addresses:[{id:'1',"
                + " userAuth:'tok', firstName:'Ann', lastName:'Lee', miles:[{date:'2020-05-01', text:'Split', miles:120},"
                + " {date:'2021-06-01', text:'Kos', miles:30}]}]}],"
                + " praemien:[{kategorie:'Technik', name:'Lamp', 'bildGroß':'', masterMiles:'500', masterMilesAngebot:'400'}]}"));
        System.setProperty("backend.url", server.url());
        ApiClient.userAuth = "tok";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        cache = app.getSharedPreferences(app.getString(R.string.preference_jsonStrings), Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("backend.url");
    }

    private MasterMilesRewardsActivity open() {
        MasterMilesRewardsActivity activity = Robolectric.buildActivity(MasterMilesRewardsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void balanceHistoryAndRewardOpenTheCategoryPage() {
        MasterMilesRewardsActivity activity = open();
        String balance = ((TextView) activity.findViewById(R.id.mastermiles_name_balance)).getText().toString();
        // The text starts with the full name on its own line and ends with the balance. Passing it
        // as the message shows it if the assertion fails.
        assertTrue(balance, balance.startsWith("Ann Lee\n") && balance.endsWith(" 150"));
        assertTrue(((TextView) activity.findViewById(R.id.mastermiles_history)).getText().toString().contains("Kos"));

        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking the only reward and confirming the dialog opens a chooser for the category
        // page. The fetched rewards JSON, containing "Lamp", is then in the cache.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent page = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(page.getDataString().endsWith("/praemien/technik"));
        assertTrue(cache.getString(activity.getString(R.string.jsonString_rewards), "").contains("Lamp"));
    }

    @Test
    public void cacheYoungerThanADayIsShownWithoutTheServer() throws Exception {
        // Times are seconds, so now - 3600 is one hour old.
        long now = System.currentTimeMillis() / 1000;
        cache.edit().putString("jsonString_masterMiles", new JSONObject("{masterMiles:{firstName:'Bo', lastName:'Ek',"
                + " miles:'7', history:''}}").put("time", now - 3600).toString())
                .putString("jsonString_rewards", new JSONObject("{praemien:[]}").put("time", now).toString()).commit();
        // With the server stopped, the balance of 7 can only have come from the cache.
        server.stop();
        MasterMilesRewardsActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.mastermiles_name_balance)).getText().toString().endsWith(" 7"));
    }

    @Test
    public void cacheOfADayIsLoadedAgain() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        cache.edit().putString("jsonString_masterMiles", new JSONObject("{masterMiles:{firstName:'Bo', lastName:'Ek',"
                + " miles:'7', history:''}}").put("time", now - 86400).toString()).commit();
        MasterMilesRewardsActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.mastermiles_name_balance)).getText().toString().endsWith(" 150"));
    }

    @Test
    public void refreshShowsTheServersNewBalance() throws Exception {
        MasterMilesRewardsActivity activity = open();
        // Under the server's monitor, a 50-mile entry is appended, so after refresh the balance
        // must read 150 + 50 = 200.
        synchronized (server) {
            server.state().getJSONArray("customers").getJSONObject(0).getJSONArray("addresses").getJSONObject(0)
                    .getJSONArray("miles").put(new JSONObject("{date:'2022-07-01', text:'Hvar', miles:50}"));
        }
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(Looper.getMainLooper()).idle();
        String balance = ((TextView) activity.findViewById(R.id.mastermiles_name_balance)).getText().toString();
        assertTrue(balance, balance.endsWith(" 200"));
    }

    @Test
    public void refreshAfterAFailedRewardsLoadShowsBothPages() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        cache.edit().putString("jsonString_masterMiles", new JSONObject("{masterMiles:{firstName:'Bo', lastName:'Ek',"
                + " miles:'7', history:''}}").put("time", now).toString()).commit();
        // rewardsJson is static, so a value loaded by an earlier test in the same process would
        // otherwise skip the failing load.
        MasterMilesRewardsActivity.rewardsJson = null; // nothing loaded yet in this process
        // the backend is unreachable while the screen opens, so the rewards load fails
        BackendServer down = BackendServer.start();
        down.stop();
        System.setProperty("backend.url", down.url());
        MasterMilesRewardsActivity activity = open();
        // The property is pointed back before the refresh, so the refresh can load both the
        // balance of 150 and the single reward.
        System.setProperty("backend.url", server.url());

        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(Looper.getMainLooper()).idle();
        String balance = ((TextView) activity.findViewById(R.id.mastermiles_name_balance)).getText().toString();
        assertTrue(balance, balance.endsWith(" 150"));
        assertEquals(1, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}
