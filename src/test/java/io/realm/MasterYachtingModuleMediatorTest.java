/*
 * Stands up Realm under Robolectric with only MasterYachtingModule's schema and checks two things.
 * Customer JSON with nested contracts and crew comes back through queries, and a crew member's
 * id_crew key lets insertOrUpdate overwrite a row while insert refuses the same key. Each test
 * uses its own Realm file name.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import app.booking.model.Contract;
import app.booking.model.CrewMember;
import app.booking.model.Customer;
import de.lordenor.masteryachting.MasterYachtingModule;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterYachtingModuleMediatorTest {

    @Test
    public void customerJsonWithItsContractsIsReadBackByQuery() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("customer-test.realm").modules(new MasterYachtingModule()).build());
        // createOrUpdateObjectFromJson only works for a class with a primary key, so this relies
        // on Customer being keyed by id; the nested arrays create the contract and its crew
        // member.
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(Customer.class, "{\"id\":\"42\",\"lastName\":\"Berg\","
                + "\"contracts\":[{\"id\":\"c1\",\"contractNumber\":\"2020-17\",\"checkInDate\":\"2020-06-06\",\"members\":[{\"id_crew\":\"m1\",\"firstName\":\"Ida\"}]}]}"));

        Customer customer = realm.where(Customer.class).equalTo("id", "42").findFirst();
        Contract contract = customer.getContracts().first();
        assertEquals("Berg", customer.getLastName());
        assertEquals("2020-17", contract.getContractNumber());
        assertEquals("Ida", contract.getMembers().first().getFirstName());
        assertEquals(customer, contract.getCustomers().first());
        realm.close();
    }

    @Test
    public void insertOrUpdateUpdatesAnExistingCrewMemberAndInsertRefusesIt() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("crew-test.realm").modules(new MasterYachtingModule()).build());
        CrewMember member = new CrewMember();
        member.setIdCrew("m1");
        member.setFirstName("Ida");
        realm.executeTransaction(r -> r.insert(member));
        // insert copies the unmanaged object, so this rename changes only the Java object until
        // insertOrUpdate writes it.
        member.setFirstName("Ina");

        realm.executeTransaction(r -> r.insertOrUpdate(member));
        assertEquals("Ina", realm.where(CrewMember.class).equalTo("id_crew", "m1").findFirst().getFirstName());
        // A count of one shows insertOrUpdate matched m1 by key instead of adding a second member.
        assertEquals(1, realm.where(CrewMember.class).count());
        // The write must run inside a transaction, or Realm throws IllegalStateException instead
        // of the key violation; cancelling discards the failed write.
        realm.beginTransaction();
        assertThrows(RealmPrimaryKeyConstraintException.class, () -> realm.insert(member));
        realm.cancelTransaction();
        realm.close();
    }
}
