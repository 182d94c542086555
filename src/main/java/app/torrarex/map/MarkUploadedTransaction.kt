/*
 * A Realm transaction that marks as synced the queue's waypoint selected by videoIndex.
 */
package app.torrarex.map

import io.realm.Realm

class MarkUploadedTransaction(private val queue: WaypointUploader) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val entry = queue.waypointsWithNotUploadedVideo[queue.videoIndex.element]
        entry.setSynced(true)
    }
}
