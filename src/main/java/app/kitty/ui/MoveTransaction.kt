/*
 * Realm transaction that moves a currency entry from one index to another. It is run through
 * executeTransaction by ReorderCallback.
 */
package app.kitty.ui

import io.realm.Realm

class MoveTransaction(val callback: ReorderCallback, val fromPosition: Int, val toPosition: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        callback
                .helper
                .currencies
                .currencies
                .move(fromPosition, toPosition)
    }
}
