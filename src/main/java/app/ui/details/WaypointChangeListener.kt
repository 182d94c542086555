package app.ui.details

import app.logbook.model.LogEntry
import de.lordenor.masteryachting.views.WaypointDetailsLayout
import io.realm.ObjectChangeSet
import io.realm.RealmObjectChangeListener

/**
 * Shows the waypoint again whenever it changes in the database, e.g. by geocoding or weather.
 */
class WaypointChangeListener(private val layout: WaypointDetailsLayout) : RealmObjectChangeListener<LogEntry> {
    override fun onChange(waypoint: LogEntry, changeSet: ObjectChangeSet?) {
        if (waypoint.isValid) layout.setWaypointDetails(waypoint)
    }
}
