package app.torrarex.map

import android.view.View
import com.github.amlcurran.showcaseview.ShowcaseView

/**
 * Ends a tutorial step of the waypoint list and map.
 *
 * @param owner fragment the tutorial explains
 * @param showcase the step's showcase
 */
class TutorialDismissListener(private val owner: WaypointMapFragment, private val showcase: ShowcaseView) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        showcase.hide()
    }
}
