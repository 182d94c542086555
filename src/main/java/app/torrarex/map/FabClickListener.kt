package app.torrarex.map

import android.view.View
import com.github.amlcurran.showcaseview.ShowcaseView
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

class FabClickListener(private val fragment: CruiseFragment, private val fabMenu: ShowcaseView) : View.OnClickListener {
    /**
     * The host activity must be a TorrarexDetailsActivity, or the cast throws.
     */
    override fun onClick(v: View?) {
        fabMenu.hide()
        (fragment.activity as TorrarexDetailsActivity).showWeatherTutorial()
    }
}
