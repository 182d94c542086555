/*
 * Handles the kitty screen's buttons for the KittyFragment held in owner. Ids 0 and 1 start
 * BookingActivity for a deposit or a withdrawal on the current kitty's id, each with request code
 * 1. Id 2 opens the memo of the kitty's last booking in a single-image pager, titled with that
 * booking's description.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.kitty.ui.KittyFragment;
import app.ledger.types.Transaction;

import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;
import de.lordenor.masteryachting.kitty.BookingActivity;

/** Kitty screen buttons; {@code id} selects deposit (0), withdrawal (1) or the last receipt (2). */
public final class KittyClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public KittyClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    // Any id other than 0, 1 or 2 ends in a NullPointerException from throwing
                    // null.
                    throw null;
                }
                // The last booking may be null, and so may its receipt path; in either case
                // nothing opens.
                Transaction booking = KittyFragment.kittyOf((KittyFragment) this.owner).getBookings().last(null);
                if (booking != null) {
                    // The memo is the value handed to the pager as the image location, so a
                    // booking without a memo opens nothing.
                    String receiptUrl = booking.getMemo();
                    if (receiptUrl != null) {
                        Intent intent = ScreenSlidePagerActivity.createSingleIntent(((KittyFragment) this.owner).requireContext(), receiptUrl, booking.getDescription());
                        ((KittyFragment) this.owner).startActivity(intent, null);
                    }
                }
                return;
            }
            Fragment fragment = (KittyFragment) this.owner;
            BookingActivity.Launcher companion = BookingActivity.Launcher;
            Context context = fragment.requireContext();
            // Deposit and withdrawal share request code 1, so a result handler cannot tell them
            // apart by code alone.
            fragment.startActivityForResult(companion.createWithdrawIntent(context, KittyFragment.kittyOf((KittyFragment) this.owner).getId()), 1, null);
            return;
        }
        Fragment fragment = (KittyFragment) this.owner;
        BookingActivity.Launcher companion = BookingActivity.Launcher;
        Context context = fragment.requireContext();
        fragment.startActivityForResult(companion.createDepositIntent(context, KittyFragment.kittyOf((KittyFragment) this.owner).getId()), 1, null);
    }
}
