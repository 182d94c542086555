package app

import app.logbook.model.LogEntry
import app.model2.C

class CounterIncrementCallback(private val counter: LogEntry) : C.a {
    override fun a(realm: C) {
        // Each run adds exactly one to persons.
        counter.persons++
    }
}
