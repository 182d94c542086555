/*
 * Abstract Glide target whose size is fixed at construction. getSize reports that size at once
 * instead of measuring a view, and setRequest and getRequest keep the request Glide assigns. The
 * lifecycle, placeholder and failure callbacks are empty, which leaves the remaining Target
 * callbacks to subclasses.
 */
package app.ui.misc

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.Util

/**
 * Construction throws IllegalArgumentException when Util.isValidDimensions rejects the width and
 * height. The Integer.MIN_VALUE defaults (Target.SIZE_ORIGINAL) are accepted.
 */
internal abstract class SizedTarget<T>(val width: Int = Integer.MIN_VALUE,
                                       val height: Int = Integer.MIN_VALUE) : Target<T> {

    /**
     * Null until Glide assigns a request through setRequest.
     */
    private var request: Request? = null

    init {
        if (!Util.isValidDimensions(width, height)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: $width and height: $height")
        }
    }

    override fun setRequest(request: Request?) {
        this.request = request
    }

    /**
     * Passes this target's fixed width and height straight back.
     */
    override fun getSize(cb: SizeReadyCallback) {
        // The callback runs synchronously here, so removeCallback never has a pending callback to
        // cancel.
        cb.onSizeReady(width, height)
    }

    override fun getRequest() = request

    override fun onStart() {}

    override fun onStop() {}

    override fun removeCallback(cb: SizeReadyCallback) {}

    override fun onDestroy() {}

    override fun onLoadStarted(placeholder: Drawable?) {}

    override fun onLoadFailed(placeholder: Drawable?) {}
}
