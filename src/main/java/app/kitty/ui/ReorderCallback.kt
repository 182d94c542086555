/*
 * Drag-to-reorder callback for the currency list. The first row cannot be dragged or dropped onto.
 * Any other move is written to Realm through MoveTransaction and then reported to the adapter.
 * Swiping does nothing.
 */
package app.kitty.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

class ReorderCallback(val helper: CurrencyConverterFragment,
                      dragDirs: Int,
                      swipeDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Refusing a drop at index 0 keeps the pinned first row in place.
            if (toPosition == 0) {
                return false
            }
            // The stored order is changed first, so the adapter sees the new order when it is
            // notified.
            helper.realm.executeTransaction(MoveTransaction(this@ReorderCallback, fromPosition, toPosition))
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.adapterPosition
            return if (position == 0) {
                // prevent first item from being reordered
                0
            } else makeMovementFlags(getDragDirs(recyclerView, viewHolder), getSwipeDirs(recyclerView, viewHolder))

        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
