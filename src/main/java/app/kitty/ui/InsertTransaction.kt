/*
 * Realm transaction that inserts the given ledger without returning a managed copy.
 */
package app.kitty.ui

import app.ledger.types.Ledger
import io.realm.Realm

class InsertTransaction(val item: Ledger) : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.insert(item)
            }
        }
