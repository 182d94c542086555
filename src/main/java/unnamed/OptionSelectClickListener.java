/*
 * Switches the Google map of a TorrarexMapFragment to one of four map types on click, then calls
 * disableOpenStreetMap on the extra object. The type 0 to 3 given at construction maps to the
 * GoogleMap type code one higher, so type 2 sets map type 3. The map is fetched again on each
 * click. If it is null, the type change is skipped, but the OpenStreetMap call still runs.
 */
package unnamed;

import android.view.View;

import app.torrarex.map.OpenStreetMapDisabler;
import app.torrarex.map.TorrarexMapFragment;

import com.google.android.gms.maps.GoogleMap;

public final class OptionSelectClickListener implements View.OnClickListener {
    // Selects which map type this listener applies
    public final int type;
    public final Object target;
    /**
     * Must be an OpenStreetMapDisabler; the cast is only checked on click, and a wrong type then
     * fails with ClassCastException.
     */
    public final Object extra;

    @Override
    public final void onClick(View view) {
        GoogleMap googleMap;
        switch (this.type) {
            case 0:
                googleMap = TorrarexMapFragment.getGoogleMap((TorrarexMapFragment) this.target);
                if (googleMap != null) {
                    googleMap.setMapType(1);
                }
                ((OpenStreetMapDisabler) this.extra).disableOpenStreetMap();
                return;
            case 1:
                googleMap = TorrarexMapFragment.getGoogleMap((TorrarexMapFragment) this.target);
                if (googleMap != null) {
                    googleMap.setMapType(2);
                }
                ((OpenStreetMapDisabler) this.extra).disableOpenStreetMap();
                return;
            case 2:
                googleMap = TorrarexMapFragment.getGoogleMap((TorrarexMapFragment) this.target);
                if (googleMap != null) {
                    googleMap.setMapType(3);
                }
                ((OpenStreetMapDisabler) this.extra).disableOpenStreetMap();
                return;
            case 3:
                googleMap = TorrarexMapFragment.getGoogleMap((TorrarexMapFragment) this.target);
                if (googleMap != null) {
                    googleMap.setMapType(4);
                }
                ((OpenStreetMapDisabler) this.extra).disableOpenStreetMap();
                return;
            default:
                // Types outside 0 to 3 throw NullPointerException on click.
                throw null;
        }
    }

    public OptionSelectClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }
}
