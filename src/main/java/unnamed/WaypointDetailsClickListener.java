/*
 * Forwards a click to one of three static WaypointDetailsLayout methods chosen by type: 0 shows
 * the image dialog, 1 opens the slideshow and 2 plays the video. Each method is passed the target,
 * cast only at click time.
 */
package unnamed;

import android.view.View;

import de.lordenor.masteryachting.views.WaypointDetailsLayout;

public final class WaypointDetailsClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            WaypointDetailsLayout.showImageDialogFor((WaypointDetailsLayout) this.target);
        } else if (i == 1) {
            WaypointDetailsLayout.openSlideshow((WaypointDetailsLayout) this.target);
        } else if (i == 2) {
            WaypointDetailsLayout.playVideoFor((WaypointDetailsLayout) this.target);
        } else {
            // Other types throw NullPointerException on click.
            throw null;
        }
    }

    public WaypointDetailsClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
