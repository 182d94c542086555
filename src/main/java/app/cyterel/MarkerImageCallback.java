package app.cyterel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.ui.misc.SizedTarget;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Puts a loaded marker image into the fragment's bitmap cache.
 */
public class MarkerImageCallback extends SizedTarget {

    public final MarkerInfoLoader owner;
    public final c.f.a.a.i.b.f_2 target;

    public MarkerImageCallback(MarkerInfoLoader owner, c.f.a.a.i.b.f_2 target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void a(Object obj, c.b.a.g.b.b_2 anim) {
        Bitmap map = (Bitmap) obj;
        // The bitmap is cached before g() runs, so g() sees it.
        CyteRelActivity.MapFragment.getBitmaps(owner.cache).put(target.a(), map);
        target.g();
    }

    /**
     * On failure nothing is cached, so the next marker click starts a new load.
     */
    @Override
    public void c(Drawable drawable) {
    }
}
