/*
 * Drives the booking screen of kitty "k1" through Robolectric. Each test opens the kitty with its
 * members, then starts BookingActivity for a deposit, a withdrawal or an edit. It then taps a
 * radio button, list rows and the book button, and reads the stored Transactions back from Realm.
 * Bookings are checked by index in the order they were added, and balances through the kitty's own
 * getters.
 */
package de.lordenor.masteryachting.kitty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import app.ledger.types.Transaction;
import app.ledger.types.TransactionCategory;
import app.ledger.types.TransactionType;
import de.lordenor.masteryachting.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BookingActivityTest extends KittyTestBase {

    /**
     * openIntent must run first because it creates kitty "k1" and adds its members. The deposit
     * flag only picks which launcher intent the screen is built with.
     */
    private BookingActivity start(boolean deposit) {
        openIntent("Ann", "Bob");
        return Robolectric.buildActivity(BookingActivity.class, deposit
                ? BookingActivity.Launcher.createDepositIntent(RuntimeEnvironment.getApplication(), "k1")
                : BookingActivity.Launcher.createWithdrawIntent(RuntimeEnvironment.getApplication(), "k1")).setup().get();
    }

    /** Checks the radio button (0: the one checked as the screen opens), taps the list rows, types the amount and books. */
    private void book(BookingActivity activity, int radioButton, String amount, int... rows) {
        // Zero means the preselected radio button is left alone, so findViewById is never called
        // with 0.
        if (radioButton != 0) activity.findViewById(radioButton).performClick();
        for (int position : rows) {
            // Rows are fetched through row(), which also binds rows below the screen. An unbound
            // position would give a null holder and fail here.
            row(activity.findViewById(R.id.recyclerView_members_categories), position).itemView.performClick();
        }
        ((EditText) activity.findViewById(R.id.editText_amount)).setText(amount);
        activity.findViewById(R.id.button_book).performClick();
    }

    /**
     * Indexes follow insertion order in the kitty's bookings list.
     */
    private Transaction booking(int index) {
        return kitty().getBookings().get(index);
    }

    @Test
    public void depositInDollarsForTwoMembersIsConvertedAtTheServersRate() {
        // Spinner position 2 is USD, which has rate 1.1 in the seeded rates.
        BookingActivity activity = start(true);
        ((Spinner) activity.findViewById(R.id.spinner_currency)).setSelection(2);
        // Rows 1 and 2 are Ann and Bob. Each selected member gets a booking of the full 110, so
        // there are two bookings and the second is Bob's.
        book(activity, R.id.radioButton_first, "110", 1, 2);
        assertEquals(2, kitty().getBookings().size());
        assertEquals("Bob", booking(1).getMemberName());
        assertEquals(110, booking(1).getAmount(), 0);
        // 110 USD at rate 1.1 gives 100 in the kitty's EUR. The tolerance absorbs floating-point
        // error from the division.
        assertEquals(100, booking(1).getConvertedAmount(), 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refundIsStoredNegativeForOneMember() {
        // On the deposit screen the second radio button books a refund, and row 2 picks Bob alone.
        book(start(true), R.id.radioButton_second, "20", 2);
        assertEquals(TransactionCategory.Refund, booking(0).getCategory());
        assertEquals("Bob", booking(0).getMemberName());
        // The typed 20 is stored with its sign flipped, as money paid out to the member.
        assertEquals(-20, booking(0).getConvertedAmount(), 0);
    }

    @Test
    public void donationIsSplitAmongAllMembers() {
        // Row 3 follows the member rows for Ann and Bob. Choosing it books a donation as one
        // booking per member: 40 / 2 = 20.
        book(start(true), R.id.radioButton_first, "40", 3);
        assertEquals(2, kitty().getBookings().size());
        assertEquals(TransactionCategory.Donation, booking(1).getCategory());
        assertEquals(20, booking(1).getConvertedAmount(), 0);
    }

    @Test
    public void cashExpenseIsAWithdrawalOfTheChosenCategory() {
        // On the withdraw screen the first radio button is a cash expense, and row 2 is the
        // category Drinks.
        book(start(false), R.id.radioButton_first, "30", 2);
        assertEquals(TransactionType.Withdraw, booking(0).getType());
        assertEquals("Drinks", booking(0).getSubject());
        // The expense is shared by both members, so Ann is charged 30 / 2 = 15.
        assertEquals(-15, kitty().getMemberBalance("Ann"), 0);
    }

    @Test
    public void memberPaymentCreditsTheMemberAndChargesTheCategory() {
        // The second radio button with row 1 (Food) books an expense paid by a member, and Ann is
        // the member credited.
        book(start(false), R.id.radioButton_second, "30", 1);
        assertEquals("Food", booking(0).getSubject());
        assertEquals("Ann", booking(1).getMemberName());
        // Ann is credited 30 and carries half the 30 charge, 30 − 15 = +15. Bob carries only his
        // half, −15.
        assertEquals(15, kitty().getMemberBalance("Ann"), 0);
        assertEquals(-15, kitty().getMemberBalance("Bob"), 0);
    }

    @Test
    public void receiptPhotoIsScaledToTheSettingAndKeptWithTheBooking() throws Exception {
        // Registers an activity answering ACTION_IMAGE_CAPTURE in the default category, so the
        // image button finds a handler and starts the capture intent.
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        // maxImageSize is stored as a string, and 300 is the size the photo must be brought down
        // to.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("maxImageSize", "300").commit();
        BookingActivity activity = start(true);

        activity.findViewById(R.id.imageButton).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Acts as the camera: it writes a 900×600 JPEG to the path the screen handed out, then
        // delivers RESULT_OK.
        try (FileOutputStream out = new FileOutputStream(activity.getPhotoPath())) {
            Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // The longer side, the width of 900, is scaled down to the setting of 300.
        assertEquals(300, BitmapFactory.decodeFile(activity.getPhotoPath()).getWidth());

        book(activity, R.id.radioButton_first, "10", 1);
        // The photo path is kept in the booking's memo field.
        assertEquals(activity.getPhotoPath(), booking(0).getMemo());
    }

    @Test
    public void editChangesTheAmountOfTheBooking() {
        openIntent("Ann");
        // The booking is written straight to Realm by the base helper, so only the screen's edit
        // path is exercised.
        book(TransactionType.Deposit, TransactionCategory.Deposit, 50, "Ann", null);
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, BookingActivity.Launcher
                .createEditIntent(RuntimeEnvironment.getApplication(), "k1", booking(0))).setup().get();
        // The edit intent prefills the amount with two decimals.
        assertEquals("50.00", ((EditText) activity.findViewById(R.id.editText_amount)).getText().toString());
        // No radio button or row is tapped, so only the amount changes.
        book(activity, 0, "75");
        // There is still a single booking, so the edit changed it in place instead of adding
        // another.
        assertEquals(1, kitty().getBookings().size());
        assertEquals(75, booking(0).getConvertedAmount(), 0);
    }

    @Test
    public void backFromEditingABookingKeepsItsStoredPhoto() throws Exception {
        openIntent("Ann");
        book(TransactionType.Deposit, TransactionCategory.Deposit, 50, "Ann", null);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Realm objects may only be changed inside a transaction. The memo ties the booking to the
        // file.
        realm.executeTransaction(r -> booking(0).setMemo(photo.getPath()));
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, BookingActivity.Launcher
                .createEditIntent(RuntimeEnvironment.getApplication(), "k1", booking(0))).setup().get();

        // Leaving without booking finishes the screen, and the file the memo points to must
        // survive.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue("the booking's stored photo was deleted", photo.exists());
    }
}
