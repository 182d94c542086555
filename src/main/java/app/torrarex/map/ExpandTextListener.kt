/*
 * Expands or collapses the waypoint's description text each time the bound view is clicked.
 */
package app.torrarex.map

import android.view.View
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.ExpandableTextView

class ExpandTextListener(private val item: WaypointDetailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
       item.requireView().findViewById<ExpandableTextView>(R.id.textView_description).toggle()
    }
}
