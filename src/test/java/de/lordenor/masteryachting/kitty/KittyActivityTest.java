/*
 * Exercises KittyActivity for kitty "k1" end to end. Opening goes through
 * KittyActivity.Companion.openKitty, which fetches the server's rates before starting anything.
 * The tests then cover the settings, overview, members, bookings, categories and converter tabs
 * and the PDF share. Tabs are switched through the bottom navigation followed by a main-looper
 * idle. Most tests seed bookings directly in Realm through the base class before reading what the
 * views or the database show.
 */
package de.lordenor.masteryachting.kitty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.kitty.ui.CategoriesFragment;
import app.kitty.ui.CurrencyConverterFragment;
import app.kitty.ui.KittySettingsFragment;
import app.kitty.ui.ReorderCallback;
import app.ledger.types.CurrencyAmount;
import app.ledger.types.CurrencyUpsert;
import app.ledger.types.Ledger;
import app.ledger.types.TransactionCategory;
import app.ledger.types.TransactionType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import de.lordenor.masteryachting.R;
import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import shadows.ShadowPdfDocument;

public class KittyActivityTest extends KittyTestBase {

    /**
     * Builds the activity from the intent openKitty started, so the kitty and its members already
     * exist in Realm.
     */
    private KittyActivity open(String... members) {
        return Robolectric.buildActivity(KittyActivity.class, openIntent(members)).setup().get();
    }

    private void tab(KittyActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // The tab switch posts its fragment transaction, and idling runs it so the new tab's views
        // can be found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void openingFetchesTheRatesAndANewKittyStartsInItsSettings() {
        KittyActivity activity = open();
        Ledger ledger = realm.where(Ledger.class).findFirst();
        // The ledger's order differs from the server's seed order of USD, EUR, CHF: EUR comes
        // first and rate 1.1 sits at index 2.
        assertEquals("EUR", ledger.getCurrencies().get(0).getCode());
        assertEquals(1.1, ledger.getCurrencies().get(2).getRate(), 0);
        assertEquals("EUR", kitty().requireCurrency().getCode());
        // A kitty without members opens on its settings fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof KittySettingsFragment);
    }

    @Test
    public void overviewShowsTheKittyValueAndItsDepositButtonOpensADeposit() {
        android.content.Intent intent = openIntent("Ann");
        book(TransactionType.Deposit, TransactionCategory.Deposit, 100, "Ann", null);
        book(TransactionType.Withdraw, TransactionCategory.CashFromKitty, -40, null, "Food");
        KittyActivity activity = Robolectric.buildActivity(KittyActivity.class, intent).setup().get();
        // 100 deposited minus 40 withdrawn leaves €60.00.
        assertEquals("€60.00", ((TextView) activity.findViewById(R.id.textView_kitty_value)).getText().toString());
        activity.findViewById(R.id.button_deposit).performClick();
        // The deposit button passes the booking type as a serializable extra.
        assertEquals(TransactionType.Deposit, shadowOf(activity).getNextStartedActivity().getSerializableExtra("type"));
    }

    @Test
    public void openingWithoutRatesShowsAnErrorAndCreatesNoKitty() {
        // Without rates on the server, opening fails before any kitty is created.
        server.state().remove("rates");
        assertNull(openIntentOrNull());
        assertEquals(0, realm.where(app.ledger.types.Project.class).count());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void yesterdaysRatesWithTheServerDownAreOfferedForRetryAndOpenNothing() {
        // The ledger is dated one day (86400000 ms) back and holds only EUR. With the server
        // stopped, these older rates do not open the kitty.
        realm.executeTransaction(r -> {
            Ledger ledger = r.createObject(Ledger.class);
            new CurrencyUpsert(ledger, "EUR", 1.0).execute(r);
            ledger.setDate(new Date(System.currentTimeMillis() - 86400000L));
        });
        server.stop();
        assertNull(openIntentOrNull());
        assertEquals(0, realm.where(app.ledger.types.Project.class).count());
        assertTrue(dialog().isShowing());
    }

    /**
     * Makes the same call as the base's openIntent, but returns null when nothing is started and
     * adds no members, because kitty() is null when opening fails.
     */
    private android.content.Intent openIntentOrNull() {
        androidx.appcompat.app.AppCompatActivity caller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        KittyActivity.Companion.openKitty(caller, "k1", "Trip");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void membersAndCategoriesAreAddedInTheSettings() {
        KittyActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView_members_categories);
        // The add button on row 0 adds a member. The first dialog shown after the tap is dismissed
        // with its negative button before the name dialog is used.
        row(list, 0).itemView.findViewById(R.id.imageButton_add).performClick();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AlertDialog add = dialog();
        ((EditText) add.findViewById(R.id.editText)).setText(" Ann ");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // With Ann added, row 2 holds the add button for categories, and new categories are
        // appended at the end.
        row(list, 2).itemView.findViewById(R.id.imageButton_add).performClick();
        add = dialog();
        ((EditText) add.findViewById(R.id.editText)).setText("Diving");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("Ann", kitty().getMembers().get(0));
        assertEquals("Diving", kitty().getCategories().last());
    }

    @Test
    public void aMemberWithBookingsStaysAndAnUnusedCategoryIsDeleted() {
        KittyActivity activity = open("Ann");
        book(TransactionType.Deposit, TransactionCategory.Deposit, 10, "Ann", null);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView_members_categories);
        // Long-pressing row 1 (Ann) and row 4 (the category Drinks) each asks for confirmation.
        // Ann has a booking and stays, while the unused Drinks is deleted.
        row(list, 1).itemView.performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(list, 4).itemView.performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, kitty().getMembers().size());
        assertFalse(kitty().getCategories().contains("Drinks"));
    }

    @Test
    public void categoriesTabGroupsTheBookingsByCategoryAndDeposits() {
        KittyActivity activity = open("Ann");
        book(TransactionType.Deposit, TransactionCategory.Deposit, 10, "Ann", null);
        book(TransactionType.Withdraw, TransactionCategory.CashFromKitty, -4, null, "Fuel");
        tab(activity, R.id.action_categories);
        ExpandableListAdapter groups = ((ExpandableListView) activity.findViewById(R.id.listView_categories)).getExpandableListAdapter();
        // Fuel and the deposits form two groups of one booking each.
        assertEquals(2, groups.getGroupCount());
        assertEquals(1, groups.getChildrenCount(0));
    }

    @Test
    public void settingsChangeTheCurrencyOfAKittyWithoutBookings() {
        KittyActivity activity = open("Ann");
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((Spinner) activity.findViewById(R.id.spinner_currency)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("USD", kitty().requireCurrency().getCode());
    }

    @Test
    public void membersTabShowsEachBalance() {
        KittyActivity activity = open("Ann", "Bob");
        book(TransactionType.Deposit, TransactionCategory.Deposit, 100, "Ann", null);
        book(TransactionType.Withdraw, TransactionCategory.CashFromKitty, -40, null, "Food");
        tab(activity, R.id.action_members);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Ann has 100 deposited minus half of the 40 expense, giving €80.00. Bob carries his half,
        // -€20.00.
        assertEquals("€80.00", ((TextView) row(list, 0).itemView.findViewById(R.id.textView_value)).getText().toString());
        assertEquals("-€20.00", ((TextView) row(list, 1).itemView.findViewById(R.id.textView_value)).getText().toString());
    }

    @Test
    public void bookingsTabLabelsItsTotalsAndALongPressDeletesABooking() {
        KittyActivity activity = open("Ann");
        book(TransactionType.Deposit, TransactionCategory.Deposit, 100, "Ann", null);
        tab(activity, R.id.action_bookings);
        for (int label : new int[] {R.id.textView_sum_deposits_txt, R.id.textView_sum_withdraws_txt, R.id.textView_current_value_txt})
            assertFalse(((TextView) activity.findViewById(label)).getText().toString().isEmpty());
        // Position 1 holds the only booking, and the long press deletes it without a confirmation
        // dialog.
        row(activity.findViewById(R.id.recyclerView_bookings), 1).itemView.performLongClick();
        assertEquals(0, kitty().getBookings().size());
    }

    @Test
    public void converterShowsTheServersRateForTheTypedAmountAndCurrenciesReorder() {
        KittyActivity activity = open("Ann");
        tab(activity, R.id.action_currency_converter);
        RecyclerView list = activity.findViewById(R.id.recyclerView_currencies);
        // Tapping the EUR row asks for an amount in that currency.
        row(list, 0).itemView.performClick();
        AlertDialog amount = dialog();
        ((EditText) amount.findViewById(R.id.editText)).setText("200");
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 200 EUR at USD's rate of 1.1 shows 220.00 in row 2.
        assertEquals("220.00", ((TextView) row(list, 2).itemView.findViewById(R.id.textView_currency_rate)).getText());

        CurrencyConverterFragment converter = (CurrencyConverterFragment) activity.getSupportFragmentManager().findFragmentByTag(CurrencyConverterFragment.Companion.getTAG());
        // Calls the drag callback directly to move USD from position 2 to 1. The new order is
        // written to the ledger.
        new ReorderCallback(converter, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0).onMove(list, row(list, 2), row(list, 1));
        assertEquals("USD", realm.where(Ledger.class).findFirst().getCurrencies().get(1).getCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowPdfDocument.class)
    public void shareWritesThePdfReportInTheKittysCurrency() throws Exception {
        KittyActivity activity = open("Ann", "Bob");
        // a deposit of 110 USD and a dinner of 165 USD, booked as 100 and 150 EUR
        book(TransactionType.Deposit, TransactionCategory.Deposit, 100, "Ann", null);
        book(TransactionType.Withdraw, TransactionCategory.CashFromKitty, -150, null, "Food");
        // Rewrites both bookings' original amount and currency to USD, while their converted
        // amounts stay at 100 and −150 EUR.
        realm.executeTransaction(r -> {
            CurrencyAmount usd = r.where(Ledger.class).findFirst().getCurrencies().get(2);
            kitty().getBookings().get(0).setAmount(110);
            kitty().getBookings().get(0).setCurrency(usd);
            kitty().getBookings().get(1).setAmount(-165);
            kitty().getBookings().get(1).setCurrency(usd);
        });
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Reading as ISO-8859-1 maps every byte to one char, so the PDF markers can be searched as
        // text.
        String pdf = new String(Files.readAllBytes(new File(activity.getFilesDir(), "kitty.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Subtype /Image") && pdf.endsWith("%%EOF\n"));
        // ShadowPdfDocument records the strings drawn in the report. The USD amounts must not
        // appear formatted in euros.
        assertFalse(ShadowPdfDocument.written.contains("€110.00") || ShadowPdfDocument.written.contains("-€165.00"));
        // the deposit, its sum and Ann's deposit; each member's half of the dinner and Bob's balance
        assertEquals(3, Collections.frequency(ShadowPdfDocument.written, "€100.00"));
        // The −150 EUR dinner split between two members gives −75 each.
        assertEquals(3, Collections.frequency(ShadowPdfDocument.written, "-€75.00"));
    }

    @Test
    public void aCategoryRemovedWhileAnotherTabIsShownLeavesTheCategoriesTab() {
        KittyActivity activity = open("Ann");
        book(TransactionType.Withdraw, TransactionCategory.CashFromKitty, -4, null, "Fuel");
        tab(activity, R.id.action_categories);
        tab(activity, R.id.action_bookings);
        // the booking moves to Food and the then unused Fuel is deleted
        realm.executeTransaction(r -> {
            kitty().getBookings().get(0).setSubject("Food");
            // The category is removed behind the activity's back, not through the settings screen.
            kitty().getCategories().remove("Fuel");
        });
        tab(activity, R.id.action_categories);
        ExpandableListAdapter groups = ((ExpandableListView) activity.findViewById(R.id.listView_categories)).getExpandableListAdapter();
        // There are no deposits, so Food is the only group. A leftover Fuel group would fail here.
        assertEquals(1, groups.getGroupCount());
        assertEquals("Food", ((CategoriesFragment.CategoryGroup) groups.getGroup(0)).getCategory());
    }
}
