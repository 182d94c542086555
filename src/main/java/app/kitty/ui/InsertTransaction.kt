package app.kitty.ui

import app.ledger.types.Ledger
import app.model2.C
import app.model2.K

class InsertTransaction(val item: Ledger) : C.a_2 {
            override fun a(realm: C?) {
                val item = this.item
                realm!!.c()
                if (item == null) {
                    throw IllegalArgumentException("Null object cannot be inserted into Realm.")
                }
                // A fresh map for each call; nothing is cached across inserts.
                val cache = HashMap<K, Long>()
                realm.d.m.b(realm, item, cache)
            }
        }
