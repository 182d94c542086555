package app.torrarex.map;

import com.google.android.gms.location.LocationResult;

import de.lordenor.masteryachting.torrarex.TrackingService;

/**
 * Passes each location result to the tracking service unchanged, with no quality filter.
 */
public class TrackingLocationRelay extends c.f.a.a.h.b_2 {

    private final TrackingService service;

    public TrackingLocationRelay(TrackingService service) {
        this.service = service;
    }

    @Override
    public void a(LocationResult locationResult) {
        service.handleLocation(locationResult.c());
    }

}
