package app.ui.details

import android.view.KeyEvent
import android.widget.TextView
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * The keyboard's action on the title stores the edited texts; the keyboard then acts as usual.
 */
class EditorActionListener(private val layout: WaypointDetailsLayout) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        layout.saveEditedTexts()
        return false
    }
}
