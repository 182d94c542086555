/*
 * Builds the inner view of a Google Maps marker info window from the marker title and the bitmap
 * cached in the MapFragment's bitmaps map under the marker's id.
 */
package app.cyterel;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final CyteRelActivity.MapFragment cache;

    public InfoWindowAdapter(CyteRelActivity.MapFragment cache) {
        this.cache = cache;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = View.inflate(cache.getContext(), R.layout.custom_info_content, null);
        TextView text = (TextView) view.findViewById(R.id.textView_custom_info_content);
        text.setText(marker.getTitle());
        ImageView image = (ImageView) view.findViewById(R.id.imageView_custom_info_content);
        // The cache entry is null until the image has loaded, so the image stays empty at first;
        // MarkerImageCallback fills the entry and reopens the window.
        image.setImageBitmap((Bitmap) cache.bitmaps.get(marker.getId()));
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, so Maps calls getInfoContents for the
        // inner view.
        return null;
    }
}
