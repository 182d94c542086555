/*
 * Handles a tap on a currency row: tapping the current base currency opens the amount dialog, and
 * tapping any other row makes that currency the base.
 */
package app.kitty.ui

import android.view.View

internal class CurrencyClickListener(private val holder: CurrencyConverterFragment.CurrencyAdapter.CurrencyViewHolder,
                                     private val fragment: CurrencyConverterFragment,
                                     private val adapter: CurrencyConverterFragment.CurrencyAdapter) : View.OnClickListener {

  override fun onClick(view: View) {
    val currencyAmount = fragment.currencies.currencies[holder.adapterPosition] ?: return
    if (currencyAmount == fragment.baseCurrency) {
      fragment.showChangeAmountDialog()
    } else {
      fragment.baseCurrency = currencyAmount
      // Every row's value is computed relative to the base currency, so all rows are rebound and
      // not just the tapped one.
      adapter.notifyDataSetChanged()
    }
  }
}
