/*
 * Handles the booking screen's two buttons, chosen by id. Id 0 starts the camera when no photo
 * path is set, or else opens the existing photo in a single-image pager. Id 1 saves the booking
 * through BookingActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;
import de.lordenor.masteryachting.kitty.BookingActivity;

/** Booking screen buttons; {@code id} selects the photo (0) or save (1) action. */
public final class BookingClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Must be a BookingActivity, because every branch casts it to one.
     */
    public final Object owner;

    public BookingClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Ids other than 0 and 1 end in a NullPointerException from throwing null.
                throw null;
            }
            BookingActivity.saveBooking((BookingActivity) owner);
            return;
        }
        if (BookingActivity.getPhotoPath((BookingActivity) owner) == null) {
            BookingActivity.startCamera((BookingActivity) owner);
        } else {
            String photoPath = BookingActivity.getPhotoPath((BookingActivity) owner);
            if (photoPath != null) {
                Intent intent = ScreenSlidePagerActivity.createSingleIntent((BookingActivity) owner, photoPath, "1/1");
                ((BookingActivity) owner).startActivity(intent);
            }
        }
    }
}
