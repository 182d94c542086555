/*
 * Wraps ViewPager touch interception so an IllegalArgumentException from the superclass is
 * swallowed and the event is reported as not intercepted.
 */
package de.lordenor.masteryachting.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyViewPager : ViewPager {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves the event with the child views instead of letting the exception
        // propagate out of touch dispatch.
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Ignore the error and do not intercept the event
            return false
        }
    }


}
