package app.kitty.ui

import androidx.recyclerview.widget.RecyclerView
import b.s.a.y

class ReorderCallback(val helper: CurrencyConverterFragment,
                      dragDirs: Int,
                      swipeDirs: Int) : y.d_2(dragDirs, swipeDirs) {

        override fun b(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.c()
            val toPosition = target.c()
            // Nothing may be dropped onto position 0, so the first currency keeps its place.
            if (toPosition == 0) {
                return false
            }
            // The stored order is changed before the adapter is told, so both agree.
            helper.realmOf().a(MoveTransaction(this@ReorderCallback, fromPosition, toPosition))
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun c(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.c()
            return if (position == 0) {
                // prevent first item from being reordered
                0
            } else y.a_2.c(e, d_4)

        }

        override fun b(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
