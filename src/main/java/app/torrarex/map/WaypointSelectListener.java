package app.torrarex.map;

import android.content.DialogInterface;
import android.view.View;

import app.logbook.model.Marina;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.util.ArrayList;

/**
 * items must hold Marina objects in dialog order, since `which` indexes it directly.
 */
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
        // When the check on mapFragment fails, the map button is clicked, unless the fragment view
        // is null.
        if (!this.activity.cruiseFragment.mapFragment.M()) {
            View view = this.activity.cruiseFragment.K;
            if (view != null) {
                view.findViewById(R.id.layout_fab_map).callOnClick();
            }
        }
        // A marina that is already highlighted has its marker removed and nothing else happens.
        // Otherwise it is highlighted and its ordinary marker is removed.
        for (Marina existingMarker : this.activity.cruiseFragment.mapFragment.highlightMarkers) {
            if (existingMarker.id.equals(marina.id)) {
                this.activity.cruiseFragment.mapFragment.removeMarker(existingMarker.marker);
                return;
            }
        }
        this.activity.cruiseFragment.mapFragment.addHighlightMarker(marina);
        this.activity.cruiseFragment.mapFragment.removeMarker(marina.marker);
    }
}
