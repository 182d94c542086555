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

/**
 * Keeps the cruise list, map and summary in step with each waypoint change set.
 */
public class ListChangeObserver implements OrderedRealmCollectionChangeListener<RealmList<LogEntry>> {

    public final TorrarexDetailsActivity activity;

    public ListChangeObserver(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(RealmList<LogEntry> results, OrderedCollectionChangeSet changeSet) {
        if (changeSet.getState() != OrderedCollectionChangeSet.State.INITIAL) {
            CruiseFragment cruiseFragment = this.activity.cruiseFragment;
            int[] insertions = changeSet.getInsertions();
            cruiseFragment.buildDateGroups();
            cruiseFragment.buildFilteredDateGroups();
            WaypointMapFragment myCruiseFragment = cruiseFragment.getMyCruiseFragment();
            myCruiseFragment.setWaypointDateListAll(cruiseFragment.getDateGroups());
            myCruiseFragment.setWaypointDateList(cruiseFragment.getFilteredDateGroups());
            BaseExpandableListAdapter listAdapter = myCruiseFragment.getAdapter();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            AbstractList allWaypoints = cruiseFragment.getWaypoints();
            myCruiseFragment.setNoWaypointsVisible(allWaypoints.isEmpty());
            Iterator<CruiseFragment.WaypointGroup> iterator = cruiseFragment.getFilteredDateGroups().iterator();
            int waypointCount = 0;
            while (iterator.hasNext()) {
                waypointCount += iterator.next().getWaypoints().size();
            }
            if (waypointCount == 1 && insertions.length != 0) {
                ((ExpandableListView) myCruiseFragment.findViewCached(ViewIds.expandableListView_waypoints)).expandGroup(0, true);
            }

            cruiseFragment = this.activity.cruiseFragment;
            int[] deletions = changeSet.getDeletions();
            insertions = changeSet.getInsertions();
            int[] modifications = changeSet.getChanges();
            cruiseFragment.getMapFragment().onWaypointsChanged(deletions, insertions, modifications);
            myCruiseFragment.onWaypointsChanged(deletions, insertions, modifications);
            myCruiseFragment.updateWaypointsAmount();

            TorrarexSummaryFragment fragment = this.activity.summaryFragment;
            fragment.groupWaypointsByDate();
            fragment.updateTexts();
            fragment.getAdapter().notifyDataSetChanged();
            if (ArraysKt.contains(changeSet.getDeletions(), 0) || ArraysKt.contains(changeSet.getInsertions(), 0) || ArraysKt.contains(changeSet.getChanges(), 0)) {
                this.activity.cruiseFragment.getMapFragment().updateWindInfo();
            }
        }
    }
}
