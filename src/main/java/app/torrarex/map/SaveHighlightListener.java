/*
 * Turns the highlight dialog's input into a saved waypoint. The title, description and captured
 * file path are copied into a new entry, which is marked manual and given the pending highlight
 * type.
 */
package app.torrarex.map;

import app.model.realm.support.AppUtils;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.io.File;

public class SaveHighlightListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public final EditText titleField;
    public final EditText descriptionField;
    public final File file;

    public SaveHighlightListener(TorrarexDetailsActivity activity, EditText titleField, EditText descriptionField, File file) {
        this.activity = activity;
        this.titleField = titleField;
        this.descriptionField = descriptionField;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogEntry waypoint = this.activity.createWaypoint();
        waypoint.setTitle(titleField.getText().toString());
        waypoint.setDescription(descriptionField.getText().toString());
        waypoint.setAttachments(file.getPath());
        waypoint.setManual(true);
        // The pending type is read here, before it is cleared below; clearing it first would save
        // the waypoint with no type.
        waypoint.setPlaceType(TorrarexDetailsActivity.getPendingHighlightType(this.activity));
        this.activity.addWaypoint(waypoint);
        // After the waypoint is added, the pending type and photo flag are reset so the next
        // capture starts with no leftover state, matching what DeleteFileListener does on discard.
        TorrarexDetailsActivity.setPendingHighlightType(activity, (LogEntry.PlaceType) null);
        TorrarexDetailsActivity.setPhotoPending(activity, false);
        AlertDialog.Builder showcaseDialog = new AlertDialog.Builder(activity);
        showcaseDialog.setTitle(R.string.great);
        showcaseDialog.setMessage(R.string.highlight_visible_after_upload);
        showcaseDialog.setPositiveButton(android.R.string.ok, null);
        showcaseDialog.show();
        // Tagged "highlight" to set these apart from the "normal" waypoints logged by
        // CreateWaypointListener.
        AppUtils.logEvent(this.activity, "waypoint_created", "type", "highlight");
    }
}
