package app.kitty.ui

import android.content.Context
import app.ledger.types.Ledger
import b.a.a.m
import b.t.O
import de.lordenor.masteryachting.R
import app.model2.C
import java.util.Date

class ExchangeRateChecker(private val rates: Ledger,
                          private val context: Context,
                          val onSuccess: Runnable,
                          private val realm: C) : () -> Unit {
    override fun invoke() {
        checkExchangeRates()
    }
    fun checkExchangeRates() {
        // Without rates, show an error and close the realm; onSuccess does not run.
        if (rates
                        .getRates()
                        .isEmpty()) {
            m.a_2(context)
                    .b(R.string.error)
                    .a(R.string.could_not_download_exchange_rates)
                    .c(android.R.string.ok, null)
                    .b()
            realm.close()
        } else if (rates
                        .getDate()
                        ?.let { !O.a(it, Date()) } == true) {
            m.a_2(context)
                    .b(R.string.could_not_download_exchange_rates)
                    .a(R.string.old_exchange_rates)
                    .c(android.R.string.ok, RetryClickListener(this))
                    .b()
        } else {
            onSuccess.run()
        }
    }
}
