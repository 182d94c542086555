package app.torrarex.map;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Keeps the cruise list, map and summary in step with each waypoint change set.
 */
public class ListChangeObserver implements e.b.y {

    public final TorrarexDetailsActivity activity;

    public ListChangeObserver(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object rawList, e.b.x changeSet) {
        app.model2.I results = (app.model2.I) rawList;

        // The initial delivery is skipped. Only later change sets rebuild the views.
        if (changeSet.getState() != e.b.x.b_2.INITIAL) {
            // rebuild the waypoint groups shown in the cruise list
            TorrarexCruiseFragment cruiseFragment = this.activity.cruiseFragment;
            int[] insertions = changeSet.f();
            // Groups are rebuilt in the cruise fragment and shared by reference with the my-cruise
            // fragment before its adapter is notified.
            cruiseFragment.updateWaypointGroups();
            cruiseFragment.updateFilteredWaypointGroups();
            TorrarexMyCruiseFragment myCruiseFragment = cruiseFragment.fragmentMyCruise;
            myCruiseFragment.waypointGroups = cruiseFragment.waypointGroups;
            myCruiseFragment.filteredWaypointGroups = cruiseFragment.filteredWaypointGroups;
            BaseExpandableListAdapter listAdapter = myCruiseFragment.listAdapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            AbstractList allWaypoints = cruiseFragment.waypoints;
            cruiseFragment.fragmentMyCruise.showEmptyState(allWaypoints.isEmpty());
            Iterator<TorrarexCruiseFragment.WaypointGroup> iterator = cruiseFragment.filteredWaypointGroups.iterator();
            // Counts waypoints across the filtered groups. A total of 1 together with any
            // insertion means the first waypoint has just arrived.
            int waypointCount = 0;
            while (iterator.hasNext()) {
                waypointCount += iterator.next().waypoints.size();
            }
            // open the first group when the only waypoint has just been inserted
            if (waypointCount == 1 && insertions.length != 0) {
                ((ExpandableListView) cruiseFragment.fragmentMyCruise.findCachedViewById(ViewIds.expandableListView_waypoints)).expandGroup(0, true);
            }

            cruiseFragment = this.activity.cruiseFragment;
            int[] deletions = changeSet.d();
            insertions = changeSet.f();
            int[] modifications = changeSet.e();
            // Map and list receive the same deletion, insertion and modification index arrays, so
            // both apply identical changes.
            cruiseFragment.mapFragment.onWaypointsChanged(deletions, insertions, modifications);
            cruiseFragment.fragmentMyCruise.onWaypointsChanged(deletions, insertions, modifications);
            cruiseFragment.fragmentMyCruise.updateViews();

            TorrarexSummaryFragment fragment = this.activity.summaryFragment;
            // Summary groups are rebuilt before its texts and adapter are refreshed.
            fragment.groupWaypointsByDate();
            fragment.updateTexts();
            RecyclerView.a_2 adapter = fragment.adapter;
            adapter.a.a();
            if (b.t.O.a(changeSet.d(), 0) || b.t.O.a(changeSet.f(), 0) || b.t.O.a(changeSet.e(), 0)) {
                this.activity.cruiseFragment.mapFragment.updateWindInfo();
            }
        }
    }
}
