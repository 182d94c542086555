/*
 * Creates a plain waypoint through the activity, adds it, records an analytics event and closes
 * the popup.
 */
package app.torrarex.map;

import app.model.realm.support.AppUtils;
import android.view.View;
import android.widget.PopupWindow;

import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class CreateWaypointListener implements View.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public final PopupWindow popup;

    public CreateWaypointListener(TorrarexDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The waypoint from createWaypoint() is added unchanged, and the event is tagged "normal",
        // unlike the "highlight" tag in SaveHighlightListener.
        LogEntry waypoint = activity.createWaypoint();
        activity.addWaypoint(waypoint);
        AppUtils.logEvent(this.activity, "waypoint_created", "type", "normal");
        popup.dismiss();
    }
}
