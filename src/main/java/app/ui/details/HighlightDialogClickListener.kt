/*
 * Dialog button handler that starts a ReportPoiTask with the shown highlight's id, and throws when
 * the layout's highlight is null.
 */
package app.ui.details

import android.content.DialogInterface
import de.lordenor.masteryachting.views.HighlightDetailsLayout

internal class HighlightDialogClickListener(private val layout: HighlightDetailsLayout) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // start the report task for the shown highlight
        HighlightDetailsLayout.ReportPoiTask(layout, layout.highlight!!.id).execute()
    }
}
