/*
 * Robolectric tests for the emergency numbers screen. setUp writes one booking contract into the
 * default Realm and the matching phone and revision-contact records into the lists Realm, then
 * registers a dialer so tel: intents have a handler. Each test opens the activity for a contract
 * number through open(). It then checks which number buttons are shown or enabled, and that a
 * click starts an ACTION_DIAL intent whose data is "tel:" plus the button text. tearDown closes
 * both Realms that setUp opened.
 */
package de.lordenor.masteryachting.emergencynumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import app.ViewIds;
import app.booking.model.Contract;
import app.model.Invoice;
import de.lordenor.masteryachting.MasterYachtingModule;
import de.lordenor.masteryachting.model.lists.ListRealmConfiguration;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyNumbersActivityTest {
    /**
     * realm is the booking Realm, opened on the default configuration set in setUp; lists holds
     * the phone and contact records and is opened from ListRealmConfiguration.
     */
    private Realm realm;
    private Realm lists;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Realm.init must run before any configuration is built or any instance is opened, since
        // both Realms are obtained right after it.
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("numbers.realm")
                .modules(new MasterYachtingModule()).build());
        realm = Realm.getDefaultInstance();
        lists = Realm.getInstance(ListRealmConfiguration.getConfiguration());
        // The contract links the two Realms: its base b1 and check-in code c1 are the ids of the
        // lists records written below, and the tests open it by its contract number 4711, not its
        // id.
        realm.executeTransaction(r -> {
            Contract contract = new Contract();
            contract.setId("42");
            contract.setContractNumber("4711");
            contract.setBase("b1");
            contract.setCheckInCode("c1");
            r.copyToRealmOrUpdate(contract);
        });
        lists.executeTransaction(r -> {
            // Tel2 and rev2EmergencyCall are empty strings so the hiding test can check that blank
            // numbers are not shown, and neither is a revision contact with a name but no number.
            r.createOrUpdateObjectFromJson(app.model.Contract.class, "{id:'c1', Tel1:'+385 22 1', Tel2:'', Tel3:'+385 22 3'}");
            r.createOrUpdateObjectFromJson(Invoice.class, "{id:'b1', rev1Name:'Ivo', rev1EmergencyCall:'+385 99 1',"
                    + " rev2Name:'Ana', rev2EmergencyCall:''}");
        });
        // The shadow package manager starts with no activity that answers a tel: dial intent; this
        // adds one with the DEFAULT category, which implicit activity resolution requires.
        ComponentName dialer = new ComponentName("com.example.dialer", "Dialer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, filter);
    }

    @After
    public void tearDown() {
        // Closing both instances here keeps the Realms opened in setUp from staying open into the
        // next test.
        realm.close();
        lists.close();
    }

    private EmergencyNumbersActivity open(String contractNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmergencyNumbersActivity.class)
                .putExtra("contract_number", contractNumber);
        // setup() drives the activity through create, start and resume, so the views are filled
        // before the test reads them.
        return Robolectric.buildActivity(EmergencyNumbersActivity.class, intent).setup().get();
    }

    @Test
    public void numberButtonFillsTheDialer() {
        EmergencyNumbersActivity activity = open("4711");
        Button phone1 = activity.findViewById(ViewIds.phone1);
        assertEquals("+385 22 1", phone1.getText().toString());
        assertTrue(phone1.isEnabled());
        phone1.performClick();
        // getNextStartedActivity consumes the recorded intent, so the second click below is read
        // on its own.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+385 22 1", dial.getDataString());
        activity.findViewById(ViewIds.rev1Phone).performClick();
        assertEquals("tel:+385 99 1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyNumbersAndIncompleteRevisionContactsAreHidden() {
        EmergencyNumbersActivity activity = open("4711");
        assertEquals(View.GONE, activity.findViewById(ViewIds.phone2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.phone3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.rev2Name).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.rev2Phone).getVisibility());
    }

    @Test
    public void withoutBookingDataOnlyTheOwnPhoneDials() {
        // "unknown" matches no stored contract, so no lists records are found for it.
        EmergencyNumbersActivity activity = open("unknown");
        Button own = activity.findViewById(ViewIds.phone_my);
        own.performClick();
        // Only the own-phone button keeps a dialable number here; its text must be digits and
        // spaces with an optional leading plus, and the dial intent uses exactly that text.
        assertTrue(own.getText().toString().matches("\\+?[0-9 ]+"));
        assertEquals("tel:" + own.getText(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Unlike the blank Tel2 in the hiding test, a missing record leaves phone2 visible, only
        // disabled.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.phone2).getVisibility());
        // no numbers: their buttons show the placeholder and stay off
        for (int id : new int[]{ViewIds.phone1, ViewIds.phone2, ViewIds.phone3, ViewIds.rev1Phone, ViewIds.rev2Phone})
            assertFalse(activity.findViewById(id).isEnabled());
    }
}
