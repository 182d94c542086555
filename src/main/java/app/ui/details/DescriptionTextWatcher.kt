package app.ui.details

import android.text.Editable
import android.widget.EditText
import app.ui.misc.SimpleTextWatcher
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * Shows the clear icon at the end of the description while it holds text.
 */
class DescriptionTextWatcher(private val layout: WaypointDetailsLayout) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        layout.findViewById<EditText>(R.id.editText_description).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                if (s.isNullOrEmpty()) 0 else R.drawable.ic_clear_black_24dp, 0)
    }
}
