/*
 * Lays out its first two children as a vertical split whose weights follow
 * splitterPositionPercent. It takes over touches that start near the dividing line and moves the
 * line with them.
 */
package de.lordenor.masteryachting.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Two panes above each other; dragging the line between them moves it. splitterPositionPercent
 * is the upper pane's share of the height, from 0 to 1.
 */
class SplitPaneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private val touchSlop = 24 * resources.displayMetrics.density
    private var dragging = false

    var splitterPositionPercent: Float = 0.5f
        set(value) {
            // Clamped so neither pane vanishes: a drag to y=20 in a 400 px view gives 0.05, which
            // is stored as 0.1.
            field = value.coerceIn(0.1f, 0.9f)
            applyWeights()
        }

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        applyWeights()
    }

    private fun applyWeights() {
        // Before inflation adds the children this does nothing, so onFinishInflate applies the
        // weights again.
        if (childCount < 2) return
        val weights = floatArrayOf(splitterPositionPercent, 1f - splitterPositionPercent)
        for (i in 0..1) {
            val params = getChildAt(i).layoutParams as LayoutParams
            params.height = 0
            params.weight = weights[i]
            getChildAt(i).layoutParams = params
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && height > 0) {
            // A down within 24 dp of the line starts a drag. With height 1000, split 0.5 and
            // density 1, a touch at y=520 is taken, while one at y=530 goes to the children.
            dragging = Math.abs(event.y - height * splitterPositionPercent) <= touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> splitterPositionPercent = event.y / height
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
