/*
 * Shows on the map the marina picked from a dialog. items must hold a Marina at every position the
 * dialog can report, because the chosen entry is cast directly.
 */
package app.torrarex.map;

import android.content.DialogInterface;
import android.view.View;

import app.logbook.model.Marina;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.util.ArrayList;

public class WaypointSelectListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;
    public final ArrayList items;

    public WaypointSelectListener(TorrarexDetailsActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Marina marina = (Marina)this.items.get(which);
        // When the map is hidden, the map button in the cruise fragment's view is clicked to
        // switch to it. If that view is null, this step is skipped and the marker is still
        // selected.
        if (!this.activity.cruiseFragment.mapFragment.isVisible()) {
            View view = this.activity.cruiseFragment.getView();
            if (view != null) {
                view.findViewById(R.id.layout_fab_map).callOnClick();
            }
        }
        // A marina already on the map is selected there; otherwise it is added first and then
        // selected.
        for (Marina existingMarker : this.activity.cruiseFragment.mapFragment.highlightMarkers) {
            // Ids are compared with equals(), so a separate Marina object with the same id reuses
            // the existing marker instead of adding a second one.
            if (existingMarker.getId().equals(marina.getId())) {
                this.activity.cruiseFragment.mapFragment.selectMarker(existingMarker.marker);
                return;
            }
        }
        this.activity.cruiseFragment.mapFragment.addHighlightMarker(marina);
        this.activity.cruiseFragment.mapFragment.selectMarker(marina.marker);
    }
}
