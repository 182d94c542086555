/*
 * Rewrites each '.' typed into the amount field as the given separator character and moves the
 * cursor to the end of the text.
 */
package app.kitty.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ViewIds
import de.lordenor.masteryachting.kitty.BookingActivity

class AmountDecimalWatcher(
    private val activity: BookingActivity,
    private val separator: Char
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        if (p0 != null && p0.contains(".")) {
            val valueString = p0.toString().replace('.', separator)

            // Calling setText here makes the field call afterTextChanged again, this time with the
            // rewritten text.
            activity.findViewById<EditText>(ViewIds.editText_amount).setText(valueString)
            // The cursor goes after the last character, so typing "3." with ',' as separator gives
            // "3," with the selection at 2.
            activity.findViewById<EditText>(ViewIds.editText_amount).setSelection(valueString.length)
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
}
