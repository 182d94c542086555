/*
 * Runs after a location settings check succeeds and asks the details activity, through its static
 * helper, to start requesting locations. The failing case is handled by ResolvableFailureListener.
 */
package app.torrarex.map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class SettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    private final TorrarexDetailsActivity activity;

    public SettingsSuccessListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse o) {
        // All location settings are satisfied. The client can initialize location requests here.
        TorrarexDetailsActivity.requestLocationFromActivity(activity);
    }

}
