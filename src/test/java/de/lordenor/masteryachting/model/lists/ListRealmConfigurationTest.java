/*
 * Checks the lists realm configuration against a real Realm file under Robolectric. One test
 * writes an old file by hand and expects that opening it through the configuration migrates it.
 * The other expects JSON imports of Contract to merge rows by primary key. Every test begins after
 * the configuration's file has been deleted.
 */
package de.lordenor.masteryachting.model.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.model.Contract;
import app.model2.FieldAttribute;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.internal.OsObjectStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListRealmConfigurationTest {

    @Before
    public void freshFile() {
        // Realm has to be initialised with a context before any file call, and deleting the file
        // gives every test an empty disk to start from.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.deleteRealm(ListRealmConfiguration.getConfiguration());
    }

    @Test
    public void fileAtVersionZeroIsMigratedToTwo() {
        // The dynamic realm uses the file name and module the test expects the configuration to
        // share, so the schema written here is what the later open finds.
        DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().name("lists.realm")
                .modules(new ListRealmConfiguration.ListModule()).build());
        old.beginTransaction();
        old.getSchema().create("Boat").addField("id", String.class, FieldAttribute.PRIMARY_KEY);
        // Setting schema version 0 inside the transaction forces the later open to migrate from 0
        // to 2, and that migration must add the extras field to Boat.
        OsObjectStore.setSchemaVersion(old.sharedRealm, 0);
        old.commitTransaction();
        old.close();

        Realm realm = Realm.getInstance(ListRealmConfiguration.getConfiguration());
        assertEquals(2, realm.getVersion());
        assertTrue(realm.getSchema().get("Boat").hasField("extras"));
        realm.close();
    }

    @Test
    public void checkinJsonIsStoredAndUpdatedByPrimaryKey() {
        Realm realm = Realm.getInstance(ListRealmConfiguration.getConfiguration());
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(Contract.class,
                "{\"id\":\"7\",\"Name\":\"Marina Kremik\",\"Ort\":\"Primosten\",\"lastUpdate\":1600000000000}"));
        // This import has no Ort or lastUpdate and reuses id 7, so it updates the existing row:
        // Ort stays Primosten, Name becomes ACI Split, and the count stays 1.
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(Contract.class, "{\"id\":\"7\",\"Name\":\"ACI Split\"}"));

        Contract checkin = realm.where(Contract.class).equalTo("id", "7").findFirst();
        assertEquals("ACI Split", checkin.getTitle());
        assertEquals("Primosten", checkin.getStartTime());
        assertEquals(1, realm.where(Contract.class).count());
        realm.close();
    }
}
