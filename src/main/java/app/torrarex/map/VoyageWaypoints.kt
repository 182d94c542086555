package app.torrarex.map

import app.logbook.model.LogEntry
import app.logbook.model.Voyage
import io.realm.RealmList

/**
 * The voyage's log entries under the name the logbook fragments read them by.
 */
val Voyage.waypoints: RealmList<LogEntry>
    get() = entries
