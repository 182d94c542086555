/*
 * Base class for tests that need a fresh BackendServer. Before each test it starts one, points
 * "backend.url" at it and makes AsyncTask background work run inline, and after the test it stops
 * the server. Subclasses seed customers and contracts with seedCustomer, log in through
 * LoginActivity with logIn, read the stored login preferences and the next started activity, and
 * call idle() to deliver main-thread results. The test method name supplies the e-mail, which ties
 * the server data and the logins to the running test.
 */
package de.lordenor.masteryachting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import de.lordenor.masteryachting.activities.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.BackendServer;

/** Starts the backend stand-in per test; background tasks run inline, their results on idle(). */
public abstract class ServerTest {
    /**
     * JUnit only applies public rule fields; the rule gives email() the running method's name.
     */
    @Rule public TestName name = new TestName();
    protected BackendServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        // Background work runs on the calling thread, so only the main-thread callbacks wait for
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A unique e-mail per test, so each test gets its own account database. */
    protected String email() {
        return name.getMethodName() + "@b.c";
    }

    /** One address per userAuth (id "A-" + userAuth), each owning contract "47" + address index + date index per date. */
    protected void seedCustomer(String[] userAuths, String... checkInDates) throws Exception {
        JSONArray addresses = new JSONArray();
        JSONArray contracts = new JSONArray();
        for (int a = 0; a < userAuths.length; a++) {
            String userAuth = userAuths[a];
            // Each address's ml_userauth is "M-" followed by its userAuth.
            addresses.put(new JSONObject().put("id", "A-" + userAuth).put("userAuth", userAuth)
                    .put("firstName", "Ann").put("lastName", "Sea").put("ml_userauth", "M-" + userAuth)
                    .put("offers", new JSONArray()));
            for (int i = 0; i < checkInDates.length; i++) {
                // The indices are concatenated, not added: with two userAuths and two dates the
                // contracts are "4700", "4701", "4710" and "4711".
                String number = "47" + a + i;
                contracts.put(new JSONObject().put("owner", userAuth).put("contractNumber", number).put("id", "C" + number)
                        .put("contractCrewlist", new JSONArray()).put("contractTransfer", new JSONObject())
                        .put("contractHistory", new JSONObject().put("agentName", "Bea"))
                        .put("contractDetails", new JSONObject()
                                .put("id", new JSONObject().put("boat", "B1").put("base", "BA1").put("area", "AR1").put("port", "P1").put("checkin", "CI1"))
                                .put("agent", new JSONObject().put("name", "Bea")).put("documents", new JSONObject()).put("contractDate", "2020-01-01")
                                .put("names", new JSONObject().put("baseName", "Split").put("boatType", "Bavaria 46"))
                                .put("travel", new JSONObject().put("checkInDate", checkInDates[i]).put("checkInLocation", "Split")
                                        .put("checkOutDate", checkInDates[i].replaceFirst("-01 ", "-08 ")).put("checkOutLocation", "Split"))
                                .put("statusText", "confirmed")));
            }
        }
        // All addresses go under one customer with this test's e-mail and password "secret"; all
        // contracts go into a top-level list.
        server.seed(new JSONObject().put("customers", new JSONArray().put(new JSONObject()
                .put("email", email()).put("password", "secret").put("addresses", addresses))).put("contracts", contracts));
    }

    protected static void idle() {
        // Runs everything posted to the main looper, including the results of the inline
        // background tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected SharedPreferences loginData() {
        // The preferences file name comes from the preference_login_data string resource.
        return app.getSharedPreferences(app.getString(R.string.preference_login_data), Context.MODE_PRIVATE);
    }

    protected LoginActivity logIn(String password) {
        // setup() brings the activity to resumed, so its fields and button exist.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email());
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.button_login).performClick();
        // Idling delivers the login result before the activity is returned.
        idle();
        return activity;
    }

    protected Intent nextStarted() {
        // Returns the next activity the application was asked to start, removing it from the
        // queue, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }
}
