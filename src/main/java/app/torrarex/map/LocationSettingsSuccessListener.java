package app.torrarex.map;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class LocationSettingsSuccessListener implements c.f.a.a.m.e_2 {

    public final TorrarexDetailsActivity activity;

    public LocationSettingsSuccessListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        c.f.a.a.h.f_2 response = (c.f.a.a.h.f_2) result;
        // The current cruise id is stored as the active tracking cruise before tracking starts.
        this.activity.activeTrackingCruiseId = this.activity.cruise.getId();
        this.activity.startTrackingService();
    }
}
