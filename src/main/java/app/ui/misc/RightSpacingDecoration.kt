/*
 * Item decoration that gives every item except the one at the last adapter position a fixed 24 px
 * right offset, leaving no space after the final item.
 */
package app.ui.misc

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Support class to set the spacing between recycler view items.
 */
internal class RightSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing: Int = 24

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter, no offset is set.
        parent.adapter?.run {
            if (parent.getChildAdapterPosition(view) != itemCount - 1) {
                outRect.right = spacing
            }
        }
    }
}
