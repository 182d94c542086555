package app.kitty.ui

import android.util.Log
import android.view.MotionEvent
import android.view.View

class DragStartListener(val callback: CurrencyConverterFragment.CurrencyAdapter.CurrencyViewHolder) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Only a press starts a drag; moves and releases fall through.
        if (event.action == MotionEvent.ACTION_DOWN) {
            var adapter = callback.adapter
            var fragment = adapter.fragment
            var helper = getItemTouchHelper(fragment)
            var holder = callback

            // A drag starts only when the callback allows it and the holder belongs to the
            // helper's RecyclerView; otherwise this just logs.
            if (!helper.m.d(helper.r, holder)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled")
            } else if (holder.itemView.parent !== helper.r) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of "+
                        "the RecyclerView which is controlled by this ItemTouchHelper.")
            } else {

                helper.a()
                helper.i = 0.0f
                helper.h = 0.0f
                helper.c(holder, 2)
            }
        }
        // The touch is never consumed, so normal touch handling still runs.
        return false
    }
}
