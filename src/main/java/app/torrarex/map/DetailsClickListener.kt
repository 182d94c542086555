package app.torrarex.map

import android.view.View
import com.github.amlcurran.showcaseview.ShowcaseView
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity

/**
 * Hides the given view and lets the activity display the tracking tutorial.
 *
 * @param presenter presenter fragment holding the map
 * @param mapFragment view to hide on click
 */
class DetailsClickListener(private val presenter: UploadFragment,
                           private val mapFragment: ShowcaseView) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        // Runs before the cast below, which throws unless the presenter's activity is a
        // TorrarexDetailsActivity.
        mapFragment.hide()
        (presenter.activity as TorrarexDetailsActivity).showTrackingTutorial()
    }
}
