package app.cyterel;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Starts an image load for a marker the first time it is clicked.
 */
public class MarkerInfoLoader implements c.f.a.a.i.b_2.e_2 {

    public final CyteRelActivity.MapFragment cache;

    public MarkerInfoLoader(CyteRelActivity.MapFragment cache) {
        this.cache = cache;
    }

    @Override
    public boolean a(c.f.a.a.i.b.f_2 marker) {
        // Loads only while the cache has no bitmap; a second click before the first load ends
        // starts another load.
        if (CyteRelActivity.MapFragment.getBitmaps(cache).get(marker.a()) == null) {
            String uriStr = (String) CyteRelActivity.MapFragment.getImageUrls(cache).get(marker.a());
            c.b.a.e_2.d(cache.m()).c().a(uriStr).a(new MarkerImageCallback(this, marker));
        }
        // Always returns false.
        return false;
    }
}
