package app.torrarex.map

import android.view.View
import c.e.a.a.v
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

class FabClickListener(private val fragment: CruiseFragment, private val fabMenu: v) : View.OnClickListener {
    /**
     * The host activity must be a TorrarexDetailsActivity, or the cast throws.
     */
    override fun onClick(v: View?) {
        fabMenu.b()
        (fragment.activity as TorrarexDetailsActivity).showWeatherTutorial()
    }
}
