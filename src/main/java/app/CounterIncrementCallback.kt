/*
 * Realm transaction that adds one to the given entry's persons count.
 */
package app

import app.logbook.model.LogEntry
import io.realm.Realm

class CounterIncrementCallback(private val counter: LogEntry) : Realm.Transaction {
    override fun execute(realm: Realm) {
        counter.persons++
    }
}
