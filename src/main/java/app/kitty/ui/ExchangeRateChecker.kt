/*
 * Decides whether work can go on with the downloaded exchange rates. If there are no rates, it
 * shows an error and closes the realm. If the rates are dated on a day other than today, it warns,
 * and pressing OK runs onSuccess through RetryClickListener. Otherwise it runs onSuccess at once.
 * It can be invoked as a function or through checkExchangeRates.
 */
package app.kitty.ui

import android.content.Context
import app.ledger.types.Ledger
import app.ledger.types.getDate
import app.ledger.types.getRates
import androidx.appcompat.app.AlertDialog
import app.model.realm.support.AppUtils
import de.lordenor.masteryachting.R
import io.realm.Realm
import java.util.Date

class ExchangeRateChecker(private val rates: Ledger,
                          private val context: Context,
                          val onSuccess: Runnable,
                          private val realm: Realm) : () -> Unit {
    override fun invoke() {
        checkExchangeRates()
    }
    fun checkExchangeRates() {
        if (rates
                        .getRates()
                        .isEmpty()) {
            AlertDialog.Builder(context)
                    .setTitle(R.string.error)
                    .setMessage(R.string.could_not_download_exchange_rates)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            // The realm is closed only on this branch. The other branches leave it open.
            realm.close()
        } else if (rates
                        .getDate()
                        ?.let { !AppUtils.isSameDay(it, Date()) } == true) {
            AlertDialog.Builder(context)
                    .setTitle(R.string.could_not_download_exchange_rates)
                    .setMessage(R.string.old_exchange_rates)
                    .setPositiveButton(android.R.string.ok, RetryClickListener(this))
                    .show()
        } else {
            onSuccess.run()
        }
    }
}
