package app.cyterel;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Builds marker info views from the cached text and image.
 */
public class InfoWindowAdapter implements c.f.a.a.i.b_2.a_2 {

    public final CyteRelActivity.MapFragment cache;

    public InfoWindowAdapter(CyteRelActivity.MapFragment cache) {
        this.cache = cache;
    }

    @Override
    public View a(c.f.a.a.i.b.f_2 marker) {
        // A new view is inflated on every call; nothing is reused.
        View view = View.inflate(cache.m(), R.layout.custom_info_content, null);
        TextView text = (TextView) view.findViewById(R.id.textView_custom_info_content);
        text.setText(marker.d());
        ImageView image = (ImageView) view.findViewById(R.id.imageView_custom_info_content);
        // If the image has not loaded yet, the cache gives null and the image view shows nothing.
        image.setImageBitmap((Bitmap) CyteRelActivity.MapFragment.getBitmaps(cache).get(marker.a()));
        return view;
    }

    @Override
    public View b(c.f.a.a.i.b.f_2 marker) {
        // Always null.
        return null;
    }
}
