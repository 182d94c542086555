/*
 * Adds work on top of the pager-syncing tab listener for particular tabs. Selecting the tab at
 * position 3 updates the upload screen's new-waypoints hint. Selecting the tab at position 4 loads
 * the community page once. Both reach their fragments through public fields of the details
 * activity.
 */
package app.torrarex.map;

import android.view.View;

import kotlin.collections.CollectionsKt;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ViewIds;
import app.logbook.model.LogEntry;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.util.Date;

public class DetailsTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    private final TorrarexDetailsActivity activity;

    public DetailsTabSelectedListener(TorrarexDetailsActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The superclass moves the pager to the chosen tab before the fragment views below are
        // touched.
        super.onTabSelected(tab);

        if (tab.getPosition() == 3) {
            UploadFragment uploadFragment = activity.uploadFragment;
            // The first entry of the cruise's entries is the one compared. It is null when the
            // cruise has no entries.
            LogEntry lastWaypoint = CollectionsKt.firstOrNull(uploadFragment.cruise.getEntries());

            // hint shown only when the waypoint is later than the cruise's stored date
            if (uploadFragment.cruise.getEndTime() != null && lastWaypoint != null) {
                TextView textView = (TextView) uploadFragment.findViewCached(ViewIds.textView_new_waypoints);
                Date lastWaypointTime = lastWaypoint.getDate();
                textView.setVisibility(lastWaypointTime.compareTo(uploadFragment.cruise.getEndTime()) > 0 ? View.VISIBLE : View.INVISIBLE);
            } else {
                // With no stored end time or no entries, the hint is hidden.
                TextView textView = (TextView) uploadFragment.findViewCached(ViewIds.textView_new_waypoints);
                textView.setVisibility(View.INVISIBLE);
            }

        } else if (tab.getPosition() == 4) {
            CommunityFragment communityFragment = activity.communityFragment;

            // the community page is loaded only once
            if (!communityFragment.urlLoaded) {
                communityFragment.webView.loadUrl(CommunityFragment.COMMUNITY_URL);
                // The flag is set right after loading, so later selections of this tab skip the
                // load.
                communityFragment.urlLoaded = true;
            }
        }
    }

}
