/*
 * Handles a failed location settings check for the details activity. If the user can resolve the
 * problem, it opens the system resolution dialog, whose result comes back to the activity under
 * request code 16. Any other status code is ignored.
 */
package app.torrarex.map;

import com.google.android.gms.tasks.OnFailureListener;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class ResolvableFailureListener implements OnFailureListener {

    private final TorrarexDetailsActivity activity;

    public ResolvableFailureListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is cast straight to ApiException, so an exception of any other type throws a
        // ClassCastException here.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the resolution dialog.
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(activity, 16);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
                break;
        }
    }

}
