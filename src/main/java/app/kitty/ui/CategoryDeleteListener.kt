/*
 * Dialog handler that deletes the category at position from the kitty and removes its row from the
 * settings list. If any booking still uses the category, it shows an error alert instead.
 */
package app.kitty.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import de.lordenor.masteryachting.R

class CategoryDeleteListener(
    val presenter: KittySettingsFragment,
    val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Deletion is refused while any booking's subject equals this category.
        if (presenter.kitty.bookings.any { it.subject == presenter.kitty.categories[position] }) {
            val alert = AlertDialog.Builder(presenter.requireActivity())
            alert.setTitle(R.string.error)
            alert.setMessage(R.string.category_has_bookings)
            alert.setPositiveButton(android.R.string.ok, null)
            alert.show()
            return
        }

        getRealmOf(presenter).executeTransaction(RemoveCategoryCallback(this))
        // Category rows come after the member rows plus two extra rows, so with 3 members,
        // category 0 is adapter row 5.
        getAdapterOf(presenter).notifyItemRemoved(getKittyOf(presenter).members.size + 1 + 1 + position)
    }
}
