package de.lordenor.masteryachting.model.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.model2.FieldAttribute;
import de.lordenor.masteryachting.torrarex.model.PoiModule;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListMigrationTest {

    @Test
    public void fileAtVersionZeroIsMigratedToTwo() {
        Realm.init(RuntimeEnvironment.getApplication());
        RealmConfiguration old = new RealmConfiguration.Builder().name("lists-old.realm").modules(new PoiModule()).build();
        DynamicRealm dynamicRealm = DynamicRealm.getInstance(old);
        dynamicRealm.beginTransaction();
        dynamicRealm.getSchema().create("Boat").addField("id", String.class, FieldAttribute.PRIMARY_KEY);
        dynamicRealm.commitTransaction();
        dynamicRealm.close();

        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("lists-old.realm").schemaVersion(2)
                .modules(new PoiModule()).migration(new ListRealmConfiguration.ListMigration()).build());
        assertEquals(2, realm.getVersion());
        assertTrue(realm.getSchema().get("Boat").hasField("extras"));
        assertTrue(realm.getSchema().get("Checkin").hasField("lastUpdate"));
        realm.close();
    }
}
