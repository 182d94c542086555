package app.torrarex.map;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

/**
 * Called when location settings are satisfied.
 */
public class SettingsSuccessListener implements c.f.a.a.m.e_2 {

    private final TorrarexDetailsActivity activity;

    public SettingsSuccessListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        c.f.a.a.h.f_2 locationSettingsResponse = (c.f.a.a.h.f_2) o;
        // All location settings are satisfied. The client can initialize location requests here.
        activity.requestLocationPermission();
    }

}
