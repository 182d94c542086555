/*
 * Dialog handler that moves the currency spinner back to the kitty's stored currency. It calls
 * setActive(false) first, so CurrencySpinnerListener ignores the selection event this causes. If
 * the stored currency is not in the list, nothing changes.
 */
package app.kitty.ui

import android.content.DialogInterface
import android.widget.Spinner
import app.ViewIds

class CurrencyRevertListener(private val presenter: KittySettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val idx = getCurrenciesOf(presenter).indexOf(getKittyOf(presenter).currency)

        if (idx != -1) {
            setActive(presenter, false)
            presenter.requireView().findViewById<Spinner>(ViewIds.spinner_currency).setSelection(idx, true)
        }
    }

}
