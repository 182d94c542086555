/*
 * When the dialog is confirmed, runs DeleteFilesCallback as a Realm write transaction; that
 * callback reads this listener's presenter and currency.
 */
package app.kitty.ui

import android.content.DialogInterface
import app.ledger.types.CurrencyAmount

class ConfirmDeleteListener(
    val presenter: KittySettingsFragment,
    val currency: CurrencyAmount
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        getRealmOf(presenter).executeTransaction(DeleteFilesCallback(this))
    }
}
