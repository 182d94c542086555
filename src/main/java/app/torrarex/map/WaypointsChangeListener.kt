/*
 * Updates the gallery when its waypoint result set gains or loses entries, by resetting the seek
 * bar range and rebuilding the pager adapter.
 */
package app.torrarex.map

import app.logbook.model.LogEntry
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.android.synthetic.main.fragment_torrarex_gallery.view.*

class WaypointsChangeListener(private val gallery: GalleryFragment) : OrderedRealmCollectionChangeListener<RealmResults<LogEntry>> {

    override fun onChange(element: RealmResults<LogEntry>, changeSet: OrderedCollectionChangeSet) {
        // The initial callback only reports the first load, which onViewCreated has already used.
        if (OrderedCollectionChangeSet.State.INITIAL == changeSet.state) {
            return
        }

        // Changes to existing entries do not alter the page count, so they are skipped.
        if (0 == changeSet.deletions.size && 0 == changeSet.insertions.size) {
            return
        }

        // The ?. calls skip the update when the fragment has no view or no adapter.
        gallery.view?.seekBar?.max = gallery.waypointsWithImageOrVideo.size - 1
        gallery.galleryAdapter?.notifyDataSetChanged()
    }
}
