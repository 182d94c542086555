/*
 * On marker click, finds the tapped waypoint in the waypoint map fragment's date-grouped list. It
 * collapses the groups before it, expands the group holding it and marks that row as selected in
 * the adapter. It then scrolls the list so the row comes into view.
 */
package app.torrarex.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import android.widget.ExpandableListView
import app.ViewIds

/**
 * Selects the waypoint list item of the clicked marker and scrolls it into view.
 *
 * @param owner fragment that holds the map
 */
class MarkerSelectListener(val owner: WaypointMapFragment) : GoogleMap.OnMarkerClickListener
{
    override fun onMarkerClick(marker: Marker): Boolean
    {
        val waypointMarker = owner.waypointMarkerList.filter { marker == it.marker }.
                firstOrNull()

        if (waypointMarker != null)
        {
            // Counts flat list rows: one header per group visited, plus the child index. Example:
            // child 1 of group 2 gives 3 + 1 = 4, which is header 0, header 1, header 2, child 0,
            // child 1.
            var scrollPos = 0

            for (i in 0 until owner.waypointDateList.size)
            {
                scrollPos++

                val group = owner.waypointDateList[i]
                val childIdx = group.waypoints.indexOf(waypointMarker.waypoint)

                // Collapsing groups without the waypoint means each of them adds only its header
                // row to the count.
                if (childIdx == -1)
                {
                    owner.requireView().findViewById<ExpandableListView>(ViewIds.expandableListView_waypoints).
                            collapseGroup(i)
                    continue
                }

                owner.requireView().findViewById<ExpandableListView>(ViewIds.expandableListView_waypoints).
                        expandGroup(i, true)

                owner.adapter?.selectedGroup = i
                owner.adapter?.selectedChild = childIdx
                owner.adapter?.notifyDataSetChanged()

                scrollPos += childIdx
                // Later groups are left in whatever state they were in.
                break
            }

            // If no group holds the waypoint, scrollPos ends up equal to the group count.
            owner.requireView().findViewById<ExpandableListView>(ViewIds.expandableListView_waypoints).
                    smoothScrollToPosition(scrollPos)
        }

        return false
    }
}
