/*
 * Exercises CurrencyUpsert inside one Realm transaction on a new ledger, using a named Realm
 * limited to KittyModule's classes. Inserting USD, EUR, CHF and then USD again must leave three
 * currencies, with EUR first, CHF next, and the later USD rate replacing the earlier one instead
 * of adding a duplicate.
 */
package app.ledger.types;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import de.lordenor.masteryachting.kitty.KittyModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyUpsertTest {

    @Test
    public void euroFirstOthersByCodeAndAnExistingCodeOnlyGetsItsRate() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("kitty-test.realm").modules(new KittyModule()).build());
        realm.executeTransaction(r -> {
            Ledger ledger = r.createObject(Ledger.class);
            new CurrencyUpsert(ledger, "USD", 1.1).execute(r);
            new CurrencyUpsert(ledger, "EUR", 1.0).execute(r);
            new CurrencyUpsert(ledger, "CHF", 0.9).execute(r);
            // Trace: USD starts alone, EUR is put in front of it, CHF sorts before USD by code,
            // and this second USD call only changes the rate, giving EUR, CHF, USD at 1.2.
            new CurrencyUpsert(ledger, "USD", 1.2).execute(r);
        });

        // The ledger is read back after the transaction commits, so the assertions see the stored
        // order and rates.
        Ledger ledger = realm.where(Ledger.class).findFirst();
        assertEquals(3, ledger.getCurrencies().size());
        assertEquals("EUR", ledger.getCurrencies().get(0).getCode());
        assertEquals("CHF", ledger.getCurrencies().get(1).getCode());
        assertEquals(1.2, ledger.getCurrencies().get(2).getRate(), 0);
        realm.close();
    }
}
