/*
 * Holds a marker's bitmap, label text and selection flag; every field is public and can be changed
 * after construction.
 */
package app.booking.model;

import android.graphics.Bitmap;

/**
 * MarkerItem
 */

public class MarkerItem {
    public boolean selected;
    public Bitmap bitmap;
    public String text;

    public MarkerItem(Bitmap bitmap, String text, boolean selected) {
        this.bitmap = bitmap;
        this.text = text;
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
