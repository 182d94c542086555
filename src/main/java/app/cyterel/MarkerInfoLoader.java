/*
 * Marker click handler that starts a Glide bitmap load for a marker's image on its first click,
 * using the URI string stored in the MapFragment titles map under the marker id.
 */
package app.cyterel;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class MarkerInfoLoader implements GoogleMap.OnMarkerClickListener {

    public final CyteRelActivity.MapFragment cache;

    public MarkerInfoLoader(CyteRelActivity.MapFragment cache) {
        this.cache = cache;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Skipped once a bitmap is cached, so later clicks reuse it without reloading.
        if (cache.bitmaps.get(marker.getId()) == null) {
            String uriStr = (String) cache.titles.get(marker.getId());
            Glide.with(cache.getContext()).asBitmap().load(uriStr).into(new MarkerImageCallback(this, marker));
        }
        // Returning false keeps the default map behaviour of centring on the marker and opening
        // its info window.
        return false;
    }
}
