package io.realm;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import app.logbook.model.GeoPoint;
import de.lordenor.masteryachting.torrarex.model.PoiModule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiModuleMediatorTest {
    private Realm realm;

    @Before
    public void open() {
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("poi-" + System.nanoTime() + ".realm").modules(new PoiModule()).build());
    }

    @Test
    public void failedTransactionIsRolledBack() {
        try {
            realm.executeTransaction(r -> {
                r.copyToRealm(new GeoPoint(1, 2, "gps", "Anchorage"));
                r.createObjectFromJson(GeoPoint.class, "{\"name\":null}");
            });
            fail();
        } catch (IllegalArgumentException expected) {
            // the required name refused null
        }
        assertTrue(realm.where(GeoPoint.class).findAll().isEmpty());
    }
}
