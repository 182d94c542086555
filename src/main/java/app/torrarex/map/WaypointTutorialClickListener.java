/*
 * Moves the tutorial on by one step. On click it hides the current showcase and builds a new one
 * that points at the cruise map fragment's waypoint list, with title and text from resources. The
 * next button press is handled by TutorialDismissListener.
 */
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
        // This local hides the field of the same name, so from here on activity means the map
        // fragment's host activity.
        Activity activity = waypointMapFragment.getActivity();
        ShowcaseView showcaseBuilder = new ShowcaseView.Builder(activity).build();
        showcaseBuilder.setTarget(new ViewTarget(waypointMapFragment.findViewCached(ViewIds.expandableListView_waypoints)));
        showcaseBuilder.setStyle(R.style.CustomShowcaseTheme);
        showcaseBuilder.setContentTitle(activity.getString(R.string.torrarex_tutorial_waypoint_title));
        showcaseBuilder.setContentText(activity.getString(R.string.torrarex_tutorial_waypoint_list_text));
        // This replaces the default button action, so closing this step is left to
        // TutorialDismissListener, which gets the fragment and this showcase.
        showcaseBuilder.overrideButtonClick(new TutorialDismissListener(waypointMapFragment, showcaseBuilder));
    }
}
