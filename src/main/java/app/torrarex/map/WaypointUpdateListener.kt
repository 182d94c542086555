/*
 * Refreshes the waypoint detail views when the observed waypoint changes and has an image or video
 * path.
 */
package app.torrarex.map

import app.logbook.model.LogEntry
import io.realm.ObjectChangeSet
import io.realm.RealmModel
import io.realm.RealmObjectChangeListener

class WaypointUpdateListener<T : RealmModel>(private val item: WaypointDetailFragment) : RealmObjectChangeListener<T> {

    override fun onChange(element: T, changeSet: ObjectChangeSet?) {
        // The cast throws ClassCastException if the listener observes anything other than a
        // LogEntry.
        val waypoint = element as LogEntry

        if (null != waypoint.imagePath || null != waypoint.videoPath) {
            item.refreshViews()
        }
    }
}
