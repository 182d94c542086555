/*
 * Handles a failed location settings check by starting the system resolution dialog when the
 * failure can be resolved.
 */
package app.torrarex.map;

import com.google.android.gms.tasks.OnFailureListener;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class ResolutionFailureListener implements OnFailureListener {

    public final TorrarexDetailsActivity activity;

    public ResolutionFailureListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        ApiException apiEx = (ApiException) ex;
        // The cast above requires the failure to be an ApiException; only RESOLUTION_REQUIRED is
        // acted on, and other status codes are ignored.
        if (apiEx.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            // The outcome reaches the activity's onActivityResult with request code 17; a
            // SendIntentException is dropped and nothing is shown.
            try {
                ((ResolvableApiException) ex).startResolutionForResult(activity, 17);
            } catch (IntentSender.SendIntentException sendEx) {
            }
        }
    }
}
