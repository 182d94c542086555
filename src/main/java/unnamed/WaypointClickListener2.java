/*
 * Handles two clicks from a waypoint list adapter, with the adapter as target and a LogEntry as
 * extra. Type 0 opens a single-page ScreenSlidePagerActivity for the entry's label and highlight
 * text, then sets a transition animation on the host activity. Type 1 opens the entry's video in
 * another app through a FileProvider content URI and grants read access to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.model.realm.support.AppUtils;
import app.torrarex.map.WaypointMapFragment;
import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class WaypointClickListener2 implements View.OnClickListener {
    // Selects which action this listener performs
    public final int type;
    /**
     * Must be a WaypointMapFragment.WaypointAdapter; its fragment and context fields are read on
     * every click.
     */
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            FragmentActivity fragmentActivity = ((WaypointMapFragment.WaypointAdapter) this.target).fragment.getActivity();
            String label = ((LogEntry) this.extra).getLabel();
            Context context = ((WaypointMapFragment.WaypointAdapter) this.target).context;
            LogEntry.PlaceType placeType = ((LogEntry) this.extra).getPlaceType();
            // Throws IllegalStateException if the entry has no place type, before any activity
            // starts.
            Intrinsics.checkExpressionValueIsNotNull(placeType, "waypoint.highlight");
            ((WaypointMapFragment.WaypointAdapter) this.target).fragment.startActivity(ScreenSlidePagerActivity.createSingleIntent(fragmentActivity, label, AppUtils.getHighlightText(context, placeType.code)), (Bundle) null);
            // overridePendingTransition has to follow startActivity to apply to that transition.
            Activity activity = ((WaypointMapFragment.WaypointAdapter) this.target).fragment.getActivity();
            if (activity != null) {
                activity.overridePendingTransition(17432576, 17432577);
            } else {
                // If the fragment has no activity by now, throwNpe throws, although the new
                // activity has already been started.
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (i == 1) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The MIME type is always video/mp4. If no app handles the intent, startActivity
            // throws ActivityNotFoundException.
            // The stored video is a plain path, so it is handed on as a content URI.
            Context context = ((WaypointMapFragment.WaypointAdapter) this.target).context;
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // declared provider and the path lies under its configured paths.
            intent.setDataAndType(FileProvider.getUriForFile(context, "de.lordenor.masteryachting",
                    new File(((LogEntry) this.extra).getVideoUrl())), "video/mp4");
            // Without this flag the receiving app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ((WaypointMapFragment.WaypointAdapter) this.target).fragment.startActivity(intent, (Bundle) null);
        } else {
            throw null;
        }
    }

    public WaypointClickListener2(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }
}
