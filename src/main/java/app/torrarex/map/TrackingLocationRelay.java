/*
 * Forwards each location batch to the tracking service's static handleLocation, together with the
 * service this relay was created for.
 */
package app.torrarex.map;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import de.lordenor.masteryachting.torrarex.TrackingService;

public class TrackingLocationRelay extends LocationCallback {

    private final TrackingService service;

    public TrackingLocationRelay(TrackingService service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // getLastLocation() passes on only the newest fix when a batch holds several.
        TrackingService.handleLocation(service, locationResult.getLastLocation());
    }

}
