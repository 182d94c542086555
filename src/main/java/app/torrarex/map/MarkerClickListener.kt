/*
 * Shows the details of a tapped map marker in the fragment's bottom sheet. The marker is looked up
 * first in the waypoint markers, then in the highlight markers. A match switches the sheet to the
 * matching scroll view and tints its background: white for waypoints, highlight orange for
 * highlights. It then fills in the details and sets the sheet to its collapsed peek state.
 */
package app.torrarex.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.ViewIds
import de.lordenor.masteryachting.R

/**
 * The on marker click listener.
 * Displays the waypoint or highlight details.
 *
 * @param owner parent fragment
 */
class MarkerClickListener(private val owner: TorrarexMapFragment) : GoogleMap.OnMarkerClickListener
{
    override fun onMarkerClick(marker: Marker): Boolean
    {
        // Markers are matched by equality with each wrapper's marker, and the first match is used.
        val waypointMarker = owner.waypointMarkers.filter { marker == it.marker }.
                firstOrNull()

        if (waypointMarker != null)
        {
            owner.requireView().findViewById<LinearLayout>(ViewIds.bottom_sheet).
                    setBackgroundColor(ContextCompat.getColor(owner.context!!,
                    android.R.color.white))
            owner.requireView().findViewById<NestedScrollView>(ViewIds.bottom_sheet_waypoint).visibility = View.VISIBLE
            owner.requireView().findViewById<NestedScrollView>(ViewIds.bottom_sheet_highlight).visibility = View.GONE
            owner.waypointDetailsLayout.setWaypointDetails(waypointMarker.waypoint)
            // State 4 is STATE_COLLAPSED, which shows the sheet at its peek height.
            owner.bottomSheetBehavior.setState(4)
        }

        // Both lookups always run, so a marker found in both lists would end with the highlight
        // view shown.
        val highlightMarker = owner.highlightMarkers.filter { marker == it.marker }.
                firstOrNull()

        if (highlightMarker != null)
        {
            owner.requireView().findViewById<LinearLayout>(ViewIds.bottom_sheet).
                    setBackgroundColor(ContextCompat.getColor(owner.context!!,
                    R.color.colorHighlightOrange))
            owner.requireView().findViewById<NestedScrollView>(ViewIds.bottom_sheet_highlight).visibility = View.VISIBLE
            owner.requireView().findViewById<NestedScrollView>(ViewIds.bottom_sheet_waypoint).visibility = View.GONE
            owner.highlightDetailsLayout.setHighlightDetails(highlightMarker)
            owner.bottomSheetBehavior.setState(4)
        }

        // Returning false lets the map do its default handling as well, which centres on the
        // marker and opens its info window.
        return false
    }
}
