package de.lordenor.masteryachting.utils

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LayoutManager which can auto-fit columns so they cover the view.
 */
class GridAutofitLayoutManager(context: Context, columnWidth: Int) : GridLayoutManager(context, 1) {
    /**
     * The desired column width.
     */
    private var columnWidth = 0

    /**
     * After the measured width of the view we need to know that the view can auto-fit the columns
     * to the new width.
     */
    private var autoFitPending = true

    /**
     * Initializes a new instance of the [GridAutofitLayoutManager] class.
     *
     * @param context     The context to use for resources and other various data.
     * @param columnWidth The desired column width in pixels. If this value is less than or equal to
     * zero the default column size of 48dp will be used.
     */
    init {
        var columnWidth = columnWidth
        // Non-positive widths fall back to 48dp, so columnWidth is always positive once
        // construction ends.
        if (columnWidth <= 0) {
            // Set default columnWidth value (48dp here).
            columnWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics
            ).toInt()
        }
        setColumnWidth(columnWidth)
    }

    /**
     * Sets the desired column width in pixels.
     *
     * @param newColumnWidth The desired column width in pixels.
     */
    fun setColumnWidth(newColumnWidth: Int) {
        // Non-positive or unchanged widths are ignored, so the span count is recomputed only when
        // the width really changes.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth
            autoFitPending = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // Spans are computed once per width change, and only after the view has a size; before the
        // first measure, width and height are 0.
        if (autoFitPending && columnWidth > 0 && width > 0 && height > 0) {
            val totalSpaceSize = if (orientation == RecyclerView.VERTICAL) width - paddingRight else height - paddingBottom
            val totalSpaceStartKey =
                if (orientation == RecyclerView.VERTICAL) paddingLeft else paddingTop
            // Example: width 1080, no padding, column 250 gives 1080 / 250 = 4 spans; it never
            // drops below 1, even when a column is wider than the space.
            val spanCount = Math.max(1, (totalSpaceSize - totalSpaceStartKey) / columnWidth)
            setSpanCount(spanCount)
            autoFitPending = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
