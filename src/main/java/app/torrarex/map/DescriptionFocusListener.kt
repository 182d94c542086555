package app.torrarex.map

import android.view.View
import android.widget.EditText
import de.lordenor.masteryachting.R

/**
 * Leaving the description field stores its text as the cruise's notes.
 *
 * @param fragment the cruise details
 * @param root the fragment's view holding the field
 */
class DescriptionFocusListener(private val fragment: CruiseDetailsFragment, private val root: View) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val text = root.findViewById<EditText>(R.id.editText_description).text.toString()
        CruiseDetailsFragment.getRealmManager(fragment).realm.beginTransaction()
        CruiseDetailsFragment.getCruise(fragment).notes = text
        CruiseDetailsFragment.getRealmManager(fragment).realm.commitTransaction()
    }
}
