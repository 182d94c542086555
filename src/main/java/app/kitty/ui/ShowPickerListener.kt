/*
 * Click handler that pops the fragment back stack; without a fragment manager it does nothing.
 */
package app.kitty.ui

import android.view.View

class ShowPickerListener(private val presenter: KittySettingsFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        presenter.fragmentManager?.popBackStack()
    }
}
