/*
 * Once the dialog is shown, replaces its positive button's click handler, so ApplyRateListener
 * decides whether the dialog closes.
 */
package app.kitty.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogShowListener(val converter: CurrencyConverterFragment,
                         val dialog: AlertDialog,
                         val view: View) : DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface?) {
            // The button is fetched here because it exists only once the dialog is showing.
            val b = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            b.setOnClickListener(ApplyRateListener(this))
        }
    }
