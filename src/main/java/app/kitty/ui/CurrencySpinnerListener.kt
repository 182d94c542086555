/*
 * Spinner listener that hands the chosen currency to changeCurrency. While the presenter is
 * inactive, it ignores one selection and sets the flag back to active, so selections made by code
 * do not trigger a change.
 */
package app.kitty.ui

import android.view.View
import android.widget.AdapterView

class CurrencySpinnerListener(private val presenter: KittySettingsFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        if (!presenter.isActiveOf()) {
            setActive(presenter, true)
            return
        }

        // If the entry at the chosen index is null, nothing happens.
        getCurrenciesOf(presenter).get(p2)
                ?.let { changeCurrency(presenter, it) }
    }
}
