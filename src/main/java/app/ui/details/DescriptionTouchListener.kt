/*
 * Makes the trailing icon of a text field act as a clear button: lifting a finger over it empties
 * the text and consumes the touch, and any other touch is passed on to the field.
 */
package app.ui.details

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * A tap on the clear icon at the end of the description empties it.
 */
class DescriptionTouchListener(private val layout: WaypointDetailsLayout) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val editText = v as EditText
        // Index 2 is the end drawable; when it is absent, as after DescriptionTextWatcher removes
        // it on empty text, the touch is not handled here.
        val clearIcon = editText.compoundDrawables[2] ?: return false
        // The icon zone starts at the width minus the right padding minus the icon width: 600 px
        // wide, 16 padding and a 48 icon give x ≥ 536.
        if (event.action == MotionEvent.ACTION_UP && event.x >= editText.width - editText.paddingRight - clearIcon.bounds.width()) {
            editText.setText("")
            return true
        }
        return false
    }
}
