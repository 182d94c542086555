/*
 * Stores the dialog choice as the pending highlight type and sends it to the server. Dialog
 * positions start at 0 and type codes at 1, so picking the first item (which 0) gives fromCode(1).
 */
package app.torrarex.map;

import android.content.DialogInterface;

import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class ChoiceSelectListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public ChoiceSelectListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pendingHighlightType = LogEntry.PlaceType.fromCode(which + 1);
        activity.sendHighlightToServer(activity.pendingHighlightType);
    }
}
