package app.torrarex.map

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import de.lordenor.masteryachting.R

class CruiseTouchListener(private val fragment: CruiseDetailsFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // touching the scroll view takes the focus away from the description field
        val editTextDescription: EditText =
            fragment.requireView().findViewById(R.id.editText_description)
        if (editTextDescription.hasFocus()) {
            editTextDescription.clearFocus()
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false
    }
}
