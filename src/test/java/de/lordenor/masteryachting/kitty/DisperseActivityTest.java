/*
 * Tests the disperse flow that settles each member's balance in kitty "k1". The bookings tab's
 * disperse button starts DisperseActivity with an intent, and that activity's own disperse button
 * adds one settling booking per member.
 */
package de.lordenor.masteryachting.kitty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.ledger.types.TransactionCategory;
import app.ledger.types.TransactionType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import de.lordenor.masteryachting.R;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DisperseActivityTest extends KittyTestBase {

    private KittyActivity bookingsTab() {
        KittyActivity activity = Robolectric.buildActivity(KittyActivity.class, openIntent("Ann", "Bob")).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_bookings);
        // Idling runs the bottom navigation's fragment switch so the disperse button exists.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void disperseSettlesEveryMemberToZero() {
        KittyActivity kittyActivity = bookingsTab();
        book(TransactionType.Deposit, TransactionCategory.Deposit, 100, "Ann", null);
        book(TransactionType.Withdraw, TransactionCategory.CashFromKitty, -40, null, "Food");
        kittyActivity.findViewById(R.id.button_disperse).performClick();
        Intent intent = shadowOf(kittyActivity).getNextStartedActivity();

        DisperseActivity activity = Robolectric.buildActivity(DisperseActivity.class, intent).setup().get();
        activity.findViewById(R.id.button_disperse).performClick();
        // Before dispersing, Ann stands at 100 − 40/2 = 80 and Bob at −20. Bookings 2 and 3 pay
        // Ann out 80 and take in 20 from Bob, which brings both members and the total (60 − 80 +
        // 20) to zero.
        assertEquals(-80, kitty().getBookings().get(2).getConvertedAmount(), 0);
        assertEquals(20, kitty().getBookings().get(3).getConvertedAmount(), 0);
        assertEquals(0, kitty().getMemberBalance("Ann"), 0);
        assertEquals(0, kitty().getMemberBalance("Bob"), 0);
        assertEquals(0, kitty().getTotal(), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disperseIsRefusedWhenEveryBalanceIsZero() {
        KittyActivity kittyActivity = bookingsTab();
        kittyActivity.findViewById(R.id.button_disperse).performClick();
        // With every balance at zero, nothing is started and a dialog is shown instead.
        assertNull(shadowOf(kittyActivity).getNextStartedActivity());
        assertTrue(dialog().isShowing());
    }
}
