package app.kitty.ui

import android.content.DialogInterface
import android.view.View
import b.a.a.m

class DialogShowListener(val converter: CurrencyConverterFragment,
                         val dialog: m,
                         val view: View) : DialogInterface.OnShowListener {

        /**
         * Once shown, the positive button is handled by ApplyRateListener.
         */
        override fun onShow(di: DialogInterface?) {
            val b = dialog.a(DialogInterface.BUTTON_POSITIVE)
            b.setOnClickListener(ApplyRateListener(this))
        }
    }
