/*
 * OK handler for the stale-rate warning. It runs the checker's onSuccess, so work continues with
 * the old rates.
 */
package app.kitty.ui

import android.content.DialogInterface

class RetryClickListener(val task: ExchangeRateChecker) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            task.onSuccess.run()
        }
    }
