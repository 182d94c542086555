/*
 * Reacts to bottom sheet state changes on the map fragment. On collapse it hides the keyboard and
 * saves the waypoint detail edits. On hide it does the same and also closes the info window of the
 * marker whose details were shown.
 */
package app.torrarex.map

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Hides the keyboard and gets the entered text on collapse of the bottom sheet.
 *
 * @param owner parent display fragment
 */
class BottomSheetCallback(private val owner: TorrarexMapFragment) :
        BottomSheetBehavior.BottomSheetCallback()
{
    override fun onSlide(bottomSheet: View, offset: Float) {}

    override fun onStateChanged(bottomSheet: View, state: Int)
    {
        when (state)
        {
            // 4 is BottomSheetBehavior.STATE_COLLAPSED.
            4 -> hideKeyboard()

            // 5 is STATE_HIDDEN. Info windows are closed for both the current waypoint marker and
            // the current highlight marker.
            5 ->
            {
                hideKeyboard()
                if (owner.waypointDetailsLayout.hasWaypoint())
                {
                    val marker = owner.waypointMarkers.filter {
                        it.waypoint == owner.waypointDetailsLayout.waypoint }.firstOrNull()
                    marker?.marker?.hideInfoWindow()
                }
                // Runs whichever detail view was active. If no highlight marker equals the shown
                // highlight, firstOrNull gives null and nothing is hidden.
                val marker = owner.highlightMarkers.filter {
                    it == owner.highlightDetailsLayout.highlight }.firstOrNull()
                marker?.marker?.hideInfoWindow()
            }
        }
    }

    /**
     * Besides closing the keyboard, this commits the waypoint layout's edited texts and clears its
     * focus, so every collapse or hide saves pending edits.
     */
    private fun hideKeyboard()
    {
        // The cast throws when the fragment has no context, because null cannot be cast to the
        // non-null InputMethodManager.
        val inputManager = owner.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager

        inputManager.hideSoftInputFromWindow(owner.requireView().findViewById<LinearLayout>(ViewIds.bottom_sheet).
                windowToken, 0)

        owner.waypointDetailsLayout.saveEditedTexts()
        owner.waypointDetailsLayout.clearFocus()
    }
}
