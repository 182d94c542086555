/*
 * Dialog button handler that opens the system location settings screen from the activity,
 * whichever button was pressed.
 */
package app.cyterel;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final CyteRelActivity activity;

    public LocationSettingsClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is started from an activity context, so no new-task flag is needed.
        activity.startActivity(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
