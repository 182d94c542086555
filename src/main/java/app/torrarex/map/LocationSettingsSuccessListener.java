/*
 * Runs when the location settings check succeeds: it records the current cruise as the one being
 * tracked and then starts the tracking service.
 */
package app.torrarex.map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    public final TorrarexDetailsActivity activity;

    public LocationSettingsSuccessListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse result) {
        // Set before startTrackingService() is called, so the id is already in place when that
        // method runs.
        this.activity.activeTrackingCruiseId = this.activity.cruise.getId();
        this.activity.startTrackingService();
    }
}
