/*
 * Click handler that reopens the image dialog for the layout held by its owning
 * ClearMediaClickListener.
 */
package app.ui.details

import android.view.View
import de.lordenor.masteryachting.views.WaypointDetailsLayout

internal class ImageClickListener(private val owner: ClearMediaClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        WaypointDetailsLayout.showImageDialogFor(owner.layout)
    }
}
