/*
 * Keeps the cruise list, the map and the summary in step with a Realm list of waypoint entries. On
 * each change after the first delivery, it rebuilds the date groups and passes them to the list
 * fragment. It then forwards the changed indices to the map and list fragments and refreshes the
 * summary.
 */
package app.torrarex.map;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import app.logbook.model.LogEntry;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import kotlin.collections.ArraysKt;

import app.ViewIds;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.util.AbstractList;
import java.util.Iterator;

public class ListChangeObserver implements OrderedRealmCollectionChangeListener<RealmList<LogEntry>> {

    public final TorrarexDetailsActivity activity;

    public ListChangeObserver(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(RealmList<LogEntry> results, OrderedCollectionChangeSet changeSet) {

        // Realm's first callback for a listener has the INITIAL state, so only later updates are
        // handled.
        if (changeSet.getState() != OrderedCollectionChangeSet.State.INITIAL) {
            // rebuild the waypoint groups shown in the cruise list
            CruiseFragment cruiseFragment = this.activity.cruiseFragment;
            int[] insertions = changeSet.getInsertions();
            // Both group sets are rebuilt before they are handed to the list fragment and the
            // adapter is notified; otherwise the list would show the previous groups.
            cruiseFragment.updateWaypointGroups();
            cruiseFragment.updateFilteredWaypointGroups();
            WaypointMapFragment myCruiseFragment = cruiseFragment.myCruiseFragment;
            myCruiseFragment.setWaypointDateListAll(cruiseFragment.getDateGroups());
            myCruiseFragment.setWaypointDateList(cruiseFragment.getFilteredDateGroups());
            BaseExpandableListAdapter listAdapter = myCruiseFragment.getAdapter();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            AbstractList allWaypoints = cruiseFragment.waypoints;
            // Uses the unfiltered waypoint list, so the empty view appears only when there are no
            // waypoints at all, not when a filter hides them.
            myCruiseFragment.setNoWaypointsVisible(allWaypoints.isEmpty());
            Iterator<CruiseFragment.WaypointGroup> iterator = cruiseFragment.getFilteredDateGroups().iterator();
            // Counts waypoints across the filtered groups. For example, inserting the first
            // waypoint gives one group with one waypoint and insertions [0], so group 0 is
            // expanded.
            int waypointCount = 0;
            while (iterator.hasNext()) {
                waypointCount += iterator.next().getWaypoints().size();
            }
            // open the first group when the only waypoint has just been inserted
            if (waypointCount == 1 && insertions.length != 0) {
                ((ExpandableListView) myCruiseFragment.findViewCached(ViewIds.expandableListView_waypoints)).expandGroup(0, true);
            }

            cruiseFragment = this.activity.cruiseFragment;
            int[] deletions = changeSet.getDeletions();
            insertions = changeSet.getInsertions();
            int[] modifications = changeSet.getChanges();
            cruiseFragment.mapFragment.onWaypointsChanged(deletions, insertions, modifications);
            cruiseFragment.myCruiseFragment.onWaypointsChanged(deletions, insertions, modifications);
            cruiseFragment.myCruiseFragment.updateWaypointsAmount();

            TorrarexSummaryFragment fragment = this.activity.summaryFragment;
            fragment.groupWaypointsByDate();
            fragment.updateTexts();
            fragment.adapter.notifyDataSetChanged();
            // Wind info is refreshed only when index 0 was deleted, inserted or changed; edits
            // elsewhere in the list skip it.
            if (ArraysKt.contains(changeSet.getDeletions(), 0) || ArraysKt.contains(changeSet.getInsertions(), 0) || ArraysKt.contains(changeSet.getChanges(), 0)) {
                this.activity.cruiseFragment.mapFragment.updateWindInfo();
            }
        }
    }
}
