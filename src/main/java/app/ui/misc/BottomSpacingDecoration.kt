package app.ui.misc

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing below every recycler view item except the last one.
 */
internal class BottomSpacingDecoration(private val spacing: Int = 24) : RecyclerView.ItemDecoration() {
    
    /**
     * Every item except the last gets `spacing` pixels below it. Nothing is added while there is
     * no adapter.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.run {
            if (parent.getChildAdapterPosition(view) != itemCount - 1) {
                outRect.bottom = spacing
            }
        }
    }
}
