package app.torrarex.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

/**
 * An ended cruise takes no more waypoints here; this opens the logbook's website instead.
 */
public class CruiseEndedListener implements DialogInterface.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public CruiseEndedListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CommunityFragment.COMMUNITY_URL)));
    }
}
