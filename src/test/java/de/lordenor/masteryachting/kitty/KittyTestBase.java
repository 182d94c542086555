/*
 * Gives every kitty test the same setup. Rates are fetched from a BackendServer whose URL is
 * published in the backend.url system property, and AsyncTask work runs inline. Helpers open kitty
 * "k1" through KittyActivity's companion, book Transactions straight into Realm, and bind
 * RecyclerView rows and fetch dialogs after idling the main looper. startKitty and stopKitty
 * bracket each test.
 */
package de.lordenor.masteryachting.kitty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ledger.types.Project;
import app.ledger.types.Transaction;
import app.ledger.types.TransactionCategory;
import app.ledger.types.TransactionType;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;

/** A kitty database per test and the stand-in server with EUR, USD and CHF rates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class KittyTestBase {
    protected BackendServer server;
    protected Realm realm;

    @Before
    public void startKitty() throws Exception {
        server = BackendServer.start().seed(new JSONObject("{rates:[{code:'USD',rate:1.1},{code:'EUR',rate:1.0},{code:'CHF',rate:0.95}]}"));
        // Publishes the server's URL in backend.url, which stopKitty clears again.
        System.setProperty("backend.url", server.url());
        // Runs AsyncTask bodies on the calling thread, so their results are in place once the main
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Realm.init(RuntimeEnvironment.getApplication());
        // A name built from nanoTime gives each test its own database file, so no kitty or booking
        // carries over between tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("kitty" + System.nanoTime() + ".realm")
                .modules(new KittyModule()).build());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void stopKitty() {
        // Realm instances are reference-counted, and this closes the one opened in startKitty.
        realm.close();
        server.stop();
        System.clearProperty("backend.url");
    }

    /** Opens kitty "k1" as the contract overview does, with these members; the intent it starts. */
    protected Intent openIntent(String... members) {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KittyActivity.Companion.openKitty(caller, "k1", "Trip");
        // openKitty's fetch and activity start are queued, and idling runs them before the intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Requires the kitty to exist: if opening failed, kitty() is null and this throws.
        realm.executeTransaction(r -> kitty().getMembers().addAll(Arrays.asList(members)));
        return intent;
    }

    /**
     * Runs what the main looper has queued and measures the list at its content's height, so every
     * row is bound, also those below the screen.
     */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Returns null for a position that is not bound.
        return list.findViewHolderForAdapterPosition(position);
    }

    protected static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is cast, so a dialog that is not an AlertDialog throws
        // ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Books an amount in the kitty's currency as the booking screen stores it. */
    protected void book(TransactionType type, TransactionCategory category, double amount, String member, String subject) {
        realm.executeTransaction(r -> {
            Transaction t = new Transaction();
            // Amount and converted amount are equal because the booking uses the kitty's own
            // currency.
            t.setAmount(amount);
            t.setConvertedAmount(amount);
            t.setCurrency(kitty().getCurrency());
            t.setMemberName(member);
            t.setSubject(subject);
            t.setType(type);
            t.setCategory(category);
            kitty().getBookings().add(t);
        });
    }

    protected Project kitty() {
        // Returns null until openKitty has created the kitty.
        return realm.where(Project.class).equalTo("id", "k1").findFirst();
    }
}
