/*
 * When the dialog is confirmed, clears the stored photo path and puts the add-a-photo icon back on
 * the image button. A later BookingUpdateCallback then writes a null memo.
 */
package app.kitty.ui

import android.content.DialogInterface
import android.widget.ImageButton
import app.ViewIds
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.BookingActivity

class PhotoResetListener(private val activity: BookingActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        setPhotoPath(activity, null)

        activity.findViewById<ImageButton>(ViewIds.imageButton).setImageResource(R.drawable.ic_add_a_photo_black_24dp)
    }
}
