package app.ui.misc

import android.graphics.drawable.Drawable
import c.b.a.g.a.g
import c.b.a.g.a.h
import c.b.a.g.c_2
import c.b.a.g.i
import c.b.a.i.m

/**
 * Construction throws IllegalArgumentException when m.b rejects the width and height. This
 * includes the Integer.MIN_VALUE defaults.
 */
internal abstract class SizedTarget<T>(val width: Int = Integer.MIN_VALUE,
                                       val height: Int = Integer.MIN_VALUE) : h<T> {

    private var request: c_2? = null

    init {
        if (!m.b(width, height)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: $width and height: $height")
        }
    }

    /**
     * Stores the request so that getRequest can return it.
     */
    override fun a(request: c_2?) {
        this.request = request
    }

    /**
     * Passes this target's fixed width and height straight back. The callback must be an `i`.
     */
    override fun b(cb: g) {
        (cb as i).a(width, height)
    }

    override fun getRequest() = request

    override fun b() {}

    override fun a() {}

    override fun a(cb: g) {}

    override fun onDestroy() {}

    override fun a(placeholder: Drawable?) {}

    override fun b(placeholder: Drawable?) {}
}
