/*
 * Base for the contract screen tests. Before each test it starts a BackendServer holding one
 * customer and contract 4700 with a single crew member, and points backend.url and
 * ApiClient.userAuth at it. It also stores the same contract in a fresh default Realm, first as a
 * summary that the app's own transaction callbacks then complete with details, crew, history and
 * transfer memo. page() and idle() let subclasses switch pager tabs and run posted main-looper
 * work.
 */
package de.lordenor.masteryachting.contractdetails;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.ApiClient;
import app.booking.model.AddressCallback;
import app.booking.model.AgentCallback;
import app.booking.model.Contract;
import app.booking.model.ContractDetailsCallback;
import app.booking.model.Customer;

import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.BackendServer;

/** The stand-in server with contract 4700 of userAuth U1, and that contract stored in the default Realm as the overview stores it. */
public abstract class ContractTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started anew in seed() and stopped after every test.
     */
    protected BackendServer server;

    /**
     * Returns a fresh object on each call. Its id object names the boat, area, port and check-in
     * records that BoatDetailsActivityTest puts in the list Realm.
     */
    protected JSONObject details() throws Exception {
        return new JSONObject().put("id", new JSONObject().put("boat", "B1").put("area", "AR1").put("port", "P1").put("checkin", "CI1"))
                .put("names", new JSONObject().put("areaName", "Kornati").put("baseName", "Split").put("boatType", "Bavaria 46"))
                .put("travel", new JSONObject().put("checkInDate", "2026-06-01 17:00:00").put("checkInLocation", "Split")
                        .put("checkOutDate", "2026-06-08 09:00:00").put("checkOutLocation", "Split"))
                .put("agent", new JSONObject().put("name", "Eva Port").put("email", "eva@b.c").put("phone", "+49 40 123"))
                .put("contractDate", "2026-01-15").put("documents", new JSONObject());
    }

    @Before
    public void seed() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        // AsyncTask work then runs on the thread that calls execute, so tests need only idle the
        // main looper and never wait on background threads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JSONArray crew = new JSONArray().put(new JSONObject().put("id_crew", "c1").put("firstName", "Ann").put("lastName", "Sea")
                .put("email", "ann@b.c").put("salutation", "F").put("skipper", "S"));
        server.seed(new JSONObject()
                .put("customers", new JSONArray().put(new JSONObject().put("email", "a@b.c").put("password", "secret")
                        .put("addresses", new JSONArray().put(new JSONObject().put("id", "A1").put("userAuth", "U1")))))
                .put("contracts", new JSONArray().put(new JSONObject().put("owner", "U1").put("contractNumber", "4700")
                        .put("id", "C4700").put("contractDetails", details()).put("contractCrewlist", crew))));
        // The static userAuth matches the contract owner U1, so requests are made for that
        // customer.
        ApiClient.userAuth = "U1";

        Realm.init(app);
        // Naming the file after System.nanoTime gives each test an empty Realm, so no data carries
        // over between tests.
        RealmConfiguration config = new RealmConfiguration.Builder().name(System.nanoTime() + ".realm").modules(new MasterYachtingModule()).build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getDefaultInstance();
        JSONObject summary = new JSONObject().put("contract", new JSONObject().put("id", "C4700").put("contractNumber", "4700"))
                .put("names", new JSONObject().put("baseName", "Split").put("boatType", "Bavaria 46"))
                .put("travel", details().getJSONObject("travel"));
        Customer customer = new Customer();
        customer.setUserAuth("U1");
        // The summary holds the contract ids, base name, boat type and the travel data from
        // details(); the callbacks below add the rest.
        customer.getContracts().add(new Contract(summary));
        realm.beginTransaction();
        // copyToRealm returns the managed copy, and the callbacks below work on that copy, not on
        // the unmanaged customer.
        Contract contract = realm.copyToRealm(customer).getContracts().first();
        realm.commitTransaction();
        // Each callback runs in its own transaction, so details, history and memo are written in
        // turn.
        realm.executeTransaction(new ContractDetailsCallback(contract, details()));
        contract.loadMembers(crew);
        realm.executeTransaction(new AgentCallback(contract, new JSONObject().put("history", new JSONArray().put("2026-01-15 booked"))));
        realm.executeTransaction(new AddressCallback(contract, new JSONObject().put("transferMemo", "Taxi at 5")));
        realm.close();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The pager's page at position, once shown. */
    protected static <T extends Fragment> T page(FragmentActivity activity, int position, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.viewPager_tablayout_viewpager)).setCurrentItem(position);
        // Idling lets the pager attach the newly selected page before it is looked for.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return type.cast(fragment);
        throw new AssertionError(type);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
