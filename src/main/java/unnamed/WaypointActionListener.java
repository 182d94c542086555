/*
 * Handles the action buttons on a waypoint's detail layout, held in owner. Ids 0 and 3 require an
 * uploaded waypoint. When getUploaded is null, both show the same error dialog; otherwise id 0
 * opens the upload dialog and id 3 opens WaypointCommentsActivity for that waypoint. Id 1 stores
 * the negation of isPrivate as the visible flag inside a Realm write transaction, and id 2 shares
 * the waypoint.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.PoiRepository;
import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.WaypointCommentsActivity;
import de.lordenor.masteryachting.views.WaypointDetailsLayout;

/** Waypoint detail actions, selected by {@code id}. */
public final class WaypointActionListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public WaypointActionListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        // Any id outside 0 to 3 ends in a NullPointerException from throwing null.
                        throw null;
                    }
                    if (((WaypointDetailsLayout) owner).getWaypoint().getUploaded() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(((WaypointDetailsLayout) owner).getContext());
                        builder.setTitle(R.string.error);
                        builder.setMessage(R.string.torrarex_waypoint_not_uploaded);
                        // With a null listener, the OK button only dismisses the dialog.
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                    } else {
                        Intent intent = new Intent(((WaypointDetailsLayout) owner).getContext(),
                                WaypointCommentsActivity.class);
                        intent.putExtra("cruise_id", ((WaypointDetailsLayout) owner).getCruise().getId());
                        // The comments screen gets the cruise id and the waypoint UUID as extras
                        // under these keys, and must read them by the same names.
                        intent.putExtra("waypoint_uuid", ((WaypointDetailsLayout) owner).getWaypoint().getUuid());
                        ((WaypointDetailsLayout) owner).getContext().startActivity(intent);
                    }
                    return;
                }
                WaypointDetailsLayout.shareWaypointFor((WaypointDetailsLayout) owner);
                return;
            }
            PoiRepository repository = WaypointDetailsLayout.getRealmManager((WaypointDetailsLayout) owner);
            LogEntry waypoint = ((WaypointDetailsLayout) owner).getWaypoint();
            // The new value is computed before the transaction opens; for example, a waypoint
            // whose isPrivate returns true gets setVisible(false).
            boolean toggled = !((WaypointDetailsLayout) owner).getWaypoint().isPrivate();
            repository.realm.beginTransaction();
            waypoint.setVisible(toggled);
            repository.realm.commitTransaction();
            // clearEntryFlag runs after the commit, outside the transaction.
            WaypointDetailsLayout.getRealmManager((WaypointDetailsLayout) owner)
                    .clearEntryFlag(((WaypointDetailsLayout) owner).getWaypoint());
            return;
        }
        // This check and its dialog duplicate those for id 3, so a change to the upload
        // requirement must be made in both places.
        if (((WaypointDetailsLayout) owner).getWaypoint().getUploaded() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(((WaypointDetailsLayout) owner).getContext());
            builder.setTitle(R.string.error);
            builder.setMessage(R.string.torrarex_waypoint_not_uploaded);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        } else {
            WaypointDetailsLayout.showUploadDialogFor((WaypointDetailsLayout) owner);
        }
    }
}
