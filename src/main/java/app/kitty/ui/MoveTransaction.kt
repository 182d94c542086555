package app.kitty.ui

import app.model2.C
import io.realm.internal.OsList

/**
 * Moves one currency from fromPosition to toPosition within a Realm transaction.
 */
class MoveTransaction(val callback: ReorderCallback, val fromPosition: Int, val toPosition: Int) : C.a_2 {
    override fun a(realm: C?) {
        val currencies = callback
                .helper
                .currenciesOf()
                .getRates()
        // a managed list is moved natively, an unmanaged one in its backing list
        if (currencies.a()) {
            currencies.d.b()
            OsList.nativeMove(currencies.c_4.b.b, fromPosition.toLong(), toPosition.toLong())
        } else {
            val size = currencies.e_4.size
            // Both indices are checked before anything changes, so a bad index leaves the list
            // untouched.
            if (fromPosition < 0 || size <= fromPosition) {
                throw IndexOutOfBoundsException("Invalid index $fromPosition, size is $size")
            }
            if (toPosition < 0 || size <= toPosition) {
                throw IndexOutOfBoundsException("Invalid index $toPosition, size is $size")
            }
            // Remove, then insert: [A, B, C] moved from 0 to 2 becomes [B, C, A].
            val item = currencies.e_4.removeAt(fromPosition)
            currencies.e_4.add(toPosition, item)
        }
    }
}
