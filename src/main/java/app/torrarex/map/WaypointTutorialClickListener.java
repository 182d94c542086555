package app.torrarex.map;

import android.app.Activity;
import android.view.View;

import app.ViewIds;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class WaypointTutorialClickListener implements View.OnClickListener {

    private final TorrarexDetailsActivity activity;

    public WaypointTutorialClickListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tutorialShowcase.hide();
        WaypointMapFragment waypointMapFragment = activity.cruiseFragment.myCruiseFragment;
        // This local shadows the field; from here on `activity` is the host returned by the
        // waypoint fragment, not the details activity.
        Activity activity = waypointMapFragment.getActivity();
        ShowcaseView showcase = new ShowcaseView.Builder(activity)
                .setTarget(new ViewTarget(waypointMapFragment.findViewCached(ViewIds.expandableListView_waypoints)))
                .setStyle(R.style.CustomShowcaseTheme)
                .setContentTitle(activity.getString(R.string.torrarex_tutorial_waypoint_title))
                .setContentText(activity.getString(R.string.torrarex_tutorial_waypoint_list_text))
                .build();
        // The dismiss listener gets both the fragment and this showcase.
        showcase.overrideButtonClick(new TutorialDismissListener(waypointMapFragment, showcase));
    }
}
