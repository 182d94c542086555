package app.torrarex.map;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.ViewIds;

import c.e.a.a.v;
import c.e.a.a.a.b_2;
import c.e.a.a.a.c_2;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class WaypointTutorialClickListener implements View.OnClickListener {

    private final TorrarexDetailsActivity activity;

    public WaypointTutorialClickListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getTutorialShowcase().b();
        WaypointMapFragment waypointMapFragment = activity.cruiseFragment.fragmentMyCruise;
        // This local shadows the field; from here on `activity` is the host returned by the
        // waypoint fragment, not the details activity.
        Activity activity = waypointMapFragment.f();
        v showcaseBuilder = new v(activity, false);
        showcaseBuilder.setTarget(b_2.a);
        // The child count is read before the showcase builder receives the view group, so it
        // reflects the content view as it was before this tutorial step.
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        int childCount = viewGroup.getChildCount();
        showcaseBuilder.setTarget(new c_2((ExpandableListView) waypointMapFragment.findViewCached(ViewIds.expandableListView_waypoints)));
        showcaseBuilder.setStyle(R.style.CustomShowcaseTheme);
        showcaseBuilder.setContentTitle(activity.getString(R.string.torrarex_tutorial_waypoint_title));
        showcaseBuilder.setContentText(activity.getString(R.string.torrarex_tutorial_waypoint_list_text));
        v.a(showcaseBuilder, viewGroup, childCount);
        // The dismiss listener gets both the fragment and this builder.
        showcaseBuilder.a(new TutorialDismissListener(waypointMapFragment, showcaseBuilder));
    }
}
