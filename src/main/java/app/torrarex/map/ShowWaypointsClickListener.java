/*
 * Hides the activity's current tutorial showcase first and then starts the add-waypoint tutorial
 * on click.
 */
package app.torrarex.map;

import android.view.View;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class ShowWaypointsClickListener implements View.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public ShowWaypointsClickListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tutorialShowcase.hide();
        this.activity.showAddWaypointTutorial();
    }
}
