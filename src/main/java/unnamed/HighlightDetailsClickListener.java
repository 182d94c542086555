/*
 * Routes clicks on a highlight's detail view to the HighlightDetailsLayout held in owner. Id 0
 * shows the dial-portmaster dialog and id 1 opens the slide pager. Any other id throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import de.lordenor.masteryachting.views.HighlightDetailsLayout;

/** Highlight detail actions; {@code id} selects dialing the portmaster (0) or the image pager (1). */
public final class HighlightDetailsClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public HighlightDetailsClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            HighlightDetailsLayout.openSlidePager((HighlightDetailsLayout) owner);
            return;
        }
        HighlightDetailsLayout.showDialPortmasterDialog((HighlightDetailsLayout) owner);
    }
}
