/*
 * Glide target for a marker's image: when the bitmap is ready it is stored in the shared
 * MapFragment bitmap cache under the marker id, and the marker's info window is shown again so
 * InfoWindowAdapter redraws it with the picture.
 */
package app.cyterel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.Marker;

import app.ui.misc.SizedTarget;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class MarkerImageCallback extends SizedTarget {

    public final MarkerInfoLoader owner;
    public final Marker target;

    public MarkerImageCallback(MarkerInfoLoader owner, Marker target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResourceReady(Object obj, Transition anim) {
        // The cast holds because MarkerInfoLoader requests this load with asBitmap.
        Bitmap map = (Bitmap) obj;
        owner.cache.bitmaps.put(target.getId(), map);
        target.showInfoWindow();
    }

    /**
     * Nothing happens on clear, and the cached bitmap stays in the map.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
