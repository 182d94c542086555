/*
 * Click handler that opens the report dialog for the bound highlight layout through the layout's
 * static helper.
 */
package app.ui.details

import android.view.View
import de.lordenor.masteryachting.views.HighlightDetailsLayout

internal class HighlightClickListener(private val layout: HighlightDetailsLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        HighlightDetailsLayout.showReportDialogFor(layout)
    }
}
