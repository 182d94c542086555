/*
 * Handles the positive button of the base-amount dialog. It parses the trimmed text with the
 * converter's number format, sets the result as the base amount, refreshes the currency list and
 * dismisses the dialog. If parsing fails, the dialog stays open and the field shows an error.
 */
package app.kitty.ui

import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import de.lordenor.masteryachting.R
import java.text.ParseException

class ApplyRateListener(private val dialogState: DialogShowListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        var converter = dialogState .converter
        try {
            converter
                    .getNumberFormat()
                    .parse(dialogState
                            .view
                            .findViewById<EditText>(ViewIds.editText)
                            .text
                            .trim()
                            .toString())
                    ?.let { converter.setBaseAmount(it.toDouble()) }
            // Rebinds every currency row so each one reflects the new base amount.
            converter
                    .requireView()
                    .findViewById<RecyclerView>(ViewIds.recyclerView_currencies)
                    .adapter
                    ?.notifyDataSetChanged()
            dialogState.dialog.dismiss()

        } catch (ex: ParseException) {
            // Dismiss is skipped on this path, so the user can correct the input.
            Log.w(CurrencyConverterFragment.TAG, ex.message, ex)
            dialogState
                    .view
                    .findViewById<EditText>(ViewIds.editText)
                    .error = dialogState.converter.getString(R.string.error)
        }
    }

}
