// Stand-in for com.github.chrisbanes.photoview.PhotoView of the PhotoView library (JitPack only,
// not served by Maven Central).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows the whole image centred, as PhotoView does before any zoom. */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
