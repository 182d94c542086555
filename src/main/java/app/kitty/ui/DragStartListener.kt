/*
 * On finger down, starts dragging this touch's view holder through the fragment's ItemTouchHelper.
 */
package app.kitty.ui

import android.view.MotionEvent
import android.view.View

class DragStartListener(val callback: CurrencyConverterFragment.CurrencyAdapter.CurrencyViewHolder) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            var adapter = callback.adapter
            var fragment = adapter.fragment
            fragment.itemTouchHelper.startDrag(callback)
        }
        // Returns false so the event is not consumed and normal touch handling continues.
        return false
    }
}
