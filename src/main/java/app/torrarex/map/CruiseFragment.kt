/*
 * Hosts three child fragments in one container and switches among them through a floating action
 * button menu. onCreate creates or restores the three children; onViewCreated then reads the
 * cruise's waypoints from the host activity, groups them by calendar day, adds the children hidden
 * on a fresh start and shows the one whose index is stored under lastSelectedView. Click listeners
 * carrying codes 0 to 4 are bound to the menu views. The companion's showFabMenu and hideFabMenu
 * slide the three menu entries in and out, dim the container's foreground, and keep fabOpen and
 * the backdrop's clickability in step.
 */
package app.torrarex.map

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logbook.model.LogEntry
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import io.realm.RealmList
import kotlinx.android.synthetic.main.fragment_torrarex_cruise.*
import unnamed.ViewSwitchClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class CruiseFragment : Fragment() {

    /**
     * Assigned in onCreate, so it is usable from then on, including in onViewCreated and the
     * companion accessors.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var mapFragment: TorrarexMapFragment
    lateinit var galleryFragment: GalleryFragment
    lateinit var myCruiseFragment: WaypointMapFragment

    /**
     * Set only by showFabMenu and hideFabMenu, and read from outside through isFabOpen.
     */
    var fabOpen: Boolean = false

    /**
     * Points at the cruise's own list; the group lists below hold the same LogEntry objects, not
     * copies.
     */
    lateinit var waypoints: RealmList<LogEntry>
    val dateGroups = ArrayList<WaypointGroup>()
    val filteredDateGroups = ArrayList<WaypointGroup>()

    /**
     * The formatted string is the grouping key, so entries that fall on the same calendar day in
     * the device's default time zone land in one group.
     */
    val dateFormat = SimpleDateFormat("EEEE, d. MMMM yyyy", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_torrarex_cruise, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones onCreate reads back, or the restore casts fail.
        childFragmentManager.putFragment(outState, "fragmentMap", mapFragment)
        childFragmentManager.putFragment(outState, "fragmentGallery", galleryFragment)
        childFragmentManager.putFragment(outState, "fragmentMyCruise", myCruiseFragment)
    }

    /**
     * Groups are ordered by the first appearance of each day, so the input need not be sorted: a
     * later entry from an earlier day joins that day's existing group. With three entries from day
     * A, day B and day A, the result is group A with two entries followed by group B with one.
     */
    fun buildDateGroups() {
        dateGroups.clear()
        waypoints.forEach { logEntry ->
            val date = dateFormat.format(logEntry.time)
            // A linear scan over the groups found so far, run once per waypoint.
            val dateGroup = dateGroups.firstOrNull { it.date == date }

            // Create a new date group if current wanst found yet
            if (dateGroup == null) {
                dateGroups.add(WaypointGroup(date, arrayListOf(logEntry)))
                // Add current waypoint to existing dateGroup
            } else {
                dateGroup.waypoints.add(logEntry)
            }
        }
    }

    /**
     * Same grouping as buildDateGroups, but hidden entries are skipped. A day whose entries are
     * all hidden gets no group at all.
     */
    fun buildFilteredDateGroups() {
        filteredDateGroups.clear()
        waypoints.forEach { logEntry ->
            if (!logEntry.isHidden) {
                val date = dateFormat.format(logEntry.time)
                val dateGroup = filteredDateGroups.firstOrNull { it.date == date }

                // Create a new date group if current wanst found yet
                if (dateGroup == null) {
                    filteredDateGroups.add(WaypointGroup(date, arrayListOf(logEntry)))
                    // Add current waypoint to existing dateGroup
                } else {
                    dateGroup.waypoints.add(logEntry)
                }
            }
        }
    }

    // The list change observer rebuilds the groups under these names.
    fun updateWaypointGroups() = buildDateGroups()

    /**
     * Rebuilds only the list that leaves out hidden entries; dateGroups is left as it was.
     */
    fun updateFilteredWaypointGroups() = buildFilteredDateGroups()

    /**
     * A view of the fragment's layout, under the name the fab runnables look it up by.
     */
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment is not attached to an activity.
        val ctx = activity!!
        sharedPreferences = ctx.getSharedPreferences(getString(R.string.preference_torrarex), Context.MODE_PRIVATE)

        // On a fresh start new children are built. Otherwise the child manager has already
        // restored them, and they are fetched under the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mapFragment = TorrarexMapFragment.newInstance()
            galleryFragment = GalleryFragment.newInstance()
            myCruiseFragment = WaypointMapFragment.newInstance()
        } else {
            mapFragment = childFragmentManager.getFragment(savedInstanceState, "fragmentMap") as TorrarexMapFragment
            galleryFragment = childFragmentManager.getFragment(savedInstanceState, "fragmentGallery") as GalleryFragment
            myCruiseFragment = childFragmentManager.getFragment(savedInstanceState, "fragmentMyCruise") as WaypointMapFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a TorrarexDetailsActivity, or this cast throws.
        val ctx = activity as TorrarexDetailsActivity

        val cruise = ctx.cruise
        waypoints = cruise.waypoints

        // Both lists are rebuilt from scratch on every view creation, so they always reflect the
        // current waypoints.
        buildDateGroups()
        buildFilteredDateGroups()

        // The dimming overlay starts fully transparent
        fragment_container.foreground.alpha = 0

        // Only on a fresh start: after a restore the child manager re-attaches the three children
        // itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
                ft.add(R.id.fragment_container, mapFragment)
                ft.add(R.id.fragment_container, galleryFragment)
                ft.add(R.id.fragment_container, myCruiseFragment)
                ft.hide(mapFragment)
                ft.hide(galleryFragment)
                ft.hide(myCruiseFragment)
            ft.commit()
        }

        // Defaults to 2, so the third child is shown the first time. A stored value outside 0 to 2
        // shows no child and leaves the button icon unchanged.
        val lastSelectedView = sharedPreferences.getInt("lastSelectedView", 2)
        if (lastSelectedView == 0) {
            val ft = childFragmentManager.beginTransaction()
            ft.show(mapFragment)
            ft.commit()

            floating_action_button.setImageResource(R.drawable.ic_map_black_24dp)
        } else if (lastSelectedView == 1) {
            val ft = childFragmentManager.beginTransaction()
            ft.show(galleryFragment)
            ft.commit()
            floating_action_button.setImageResource(R.drawable.ic_photo_library_black_24dp)
        } else if (lastSelectedView == 2) {
            val ft = childFragmentManager.beginTransaction()
            ft.show(myCruiseFragment)
            ft.commit()
            floating_action_button.setImageResource(R.drawable.map_list_black)
        }

        // Each view gets its own code from 0 to 4; the backdrop stays unclickable until
        // showFabMenu enables it.
        fab_layout.setOnClickListener(ViewSwitchClickListener(0, this))
        fab_layout.isClickable = false
        floating_action_button.setOnClickListener(ViewSwitchClickListener(1, this))
        layout_fab_map.setOnClickListener(ViewSwitchClickListener(2, this))
        layout_fab_gallery.setOnClickListener(ViewSwitchClickListener(3, this))
        layout_fab_mycruise.setOnClickListener(ViewSwitchClickListener(4, this))
    }

    object CruiseFragmentFactory {
        @JvmStatic
        fun newInstance(): CruiseFragment {
            val args = Bundle()

            // The arguments bundle is empty.
            val fragment = CruiseFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Runs as the end action of hideFabMenu's fade-outs. Codes 0, 1 and 2 match the map, gallery
     * and third entry in the order hideFabMenu passes them.
     */
    private class HideFabRunnable @Suppress("UNUSED_PARAMETER") internal constructor(
            private val viewType: Int,
            private val cruiseFragment: CruiseFragment
    ) : Runnable {

        override fun run() {
            when (this.viewType) {
                0 -> {
                    cruiseFragment.layout_fab_map.visibility = View.GONE
                    // Resetting alpha to 0 makes the next showFabMenu fade in from fully
                    // transparent.
                    cruiseFragment.layout_fab_map.alpha = 0.0f
                }
                1 -> {
                    cruiseFragment.layout_fab_gallery.visibility = View.GONE
                    cruiseFragment.layout_fab_gallery.alpha = 0.0f
                }
                2 -> {
                    cruiseFragment.layout_fab_mycruise.visibility = View.GONE
                    cruiseFragment.layout_fab_mycruise.alpha = 0.0f
                }
            }
        }
    }

    internal companion object {

        @JvmStatic
        fun getSharedPreferences(cruiseFragment: CruiseFragment): SharedPreferences = cruiseFragment.sharedPreferences

        @JvmStatic
        fun isFabOpen(cruiseFragment: CruiseFragment): Boolean = cruiseFragment.fabOpen

        @JvmStatic
        fun showFabMenu(cruiseFragment: CruiseFragment) {
            cruiseFragment.fabOpen = true
            cruiseFragment.fab_layout.isClickable = true
            cruiseFragment.layout_fab_map.visibility = View.VISIBLE
            cruiseFragment.layout_fab_gallery.visibility = View.VISIBLE
            cruiseFragment.layout_fab_mycruise.visibility = View.VISIBLE
            // The three offsets are 64, 120 and 176 dp, each 56 dp apart, converted to pixels by
            // screen density. At a density of 2.0, for example, they become 128, 240 and 352
            // pixels.
            cruiseFragment.layout_fab_map.animate().alpha(1f).translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, cruiseFragment.resources.displayMetrics))
            cruiseFragment.layout_fab_gallery.animate().alpha(1f).translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, cruiseFragment.resources.displayMetrics))
            cruiseFragment.layout_fab_mycruise.animate().alpha(1f).translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 176f, cruiseFragment.resources.displayMetrics))
            // Animates the foreground's alpha from its current value to 96, dimming the content
            // behind the menu.
            val colorAnim = ObjectAnimator.ofPropertyValuesHolder(cruiseFragment.fragment_container.foreground, PropertyValuesHolder.ofInt("alpha", 96))
            colorAnim.setTarget(cruiseFragment.fragment_container.foreground)
            colorAnim.start()
        }

        @JvmStatic
        fun hideFabMenu(cruiseFragment: CruiseFragment) {
            cruiseFragment.fabOpen = false
            cruiseFragment.fab_layout.isClickable = false
            // Each entry slides back to its resting position while fading out. Its visibility
            // becomes GONE only when its own animation ends.
            cruiseFragment.layout_fab_map.animate().alpha(0f).translationY(0f).withEndAction(HideFabRunnable(0, cruiseFragment))
            cruiseFragment.layout_fab_gallery.animate().alpha(0f).translationY(0f).withEndAction(HideFabRunnable(1, cruiseFragment))
            cruiseFragment.layout_fab_mycruise.animate().alpha(0f).translationY(0f).withEndAction(HideFabRunnable(2, cruiseFragment))
            // Returns the dimming to fully transparent, matching the value set in onViewCreated.
            val colorAnim = ObjectAnimator.ofPropertyValuesHolder(cruiseFragment.fragment_container.foreground, PropertyValuesHolder.ofInt("alpha", 0))
            colorAnim.setTarget(cruiseFragment.fragment_container.foreground)
            colorAnim.start()
        }
    }

    class WaypointGroup(val date: String, val waypoints: MutableList<LogEntry>) {
        // The list listeners read a group's waypoints as the second of the pair it stands for.
        val second: MutableList<LogEntry>
            get() = waypoints
    }
}
