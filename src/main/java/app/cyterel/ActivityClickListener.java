/*
 * Click handler that forwards every tap on its view to CyteRelActivity.toggleMenu for the activity
 * it was built with.
 */
package app.cyterel;

import android.view.View;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class ActivityClickListener implements View.OnClickListener {

    public final CyteRelActivity activity;

    public ActivityClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CyteRelActivity.toggleMenu(activity);
    }
}
