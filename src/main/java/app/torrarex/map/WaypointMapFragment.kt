/*
 * Shows a cruise's logged waypoints both as markers joined by a polyline on a Google map and as
 * date-grouped rows in an expandable list, inside a split pane whose divider position is saved in
 * preferences. The host activity supplies the waypoint list and the parent fragment supplies the
 * date groups; the map is built once onMapReady fires, and later edits arrive through
 * onWaypointsChanged, which patches markers in place. Marker icons depend on a waypoint's place in
 * the whole list and in its date group, so createMarkerOptions is re-run whenever a neighbour
 * changes. Views are looked up through a cache that lives until onDestroyView.
 */
package app.torrarex.map

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.ThumbnailUtils
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import app.model.realm.support.AppUtils
import app.ViewIds
import app.torrarex.map.CruiseFragment.WaypointGroup
import app.logbook.model.LogEntry
import app.ui.misc.Logger

import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.targets.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import io.realm.RealmList

import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import de.lordenor.masteryachting.views.SplitPaneLayout
import unnamed.DetailsClickListener
import unnamed.WaypointClickListener
import unnamed.WaypointClickListener2

import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import kotlin.math.max

/**
 * Forwards its own lifecycle calls to the embedded MapView, which does not observe the fragment by
 * itself.
 */
class WaypointMapFragment: Fragment(), OnMapReadyCallback {
  /**
   * Built in onCreate from a resource pattern in the default locale; it formats each row's time.
   */
  private lateinit var dateFormat: SimpleDateFormat

  /**
   * The cruise's own list, in log order, taken from the host in onViewCreated; markers, the
   * polyline and zoom all read it.
   */
  lateinit var waypoints: RealmList<LogEntry>

  var adapter: WaypointAdapter? = null

  private lateinit var iconWithImage: BitmapDescriptor
  private lateinit var iconWithAudio: BitmapDescriptor
  private lateinit var iconWithVideo: BitmapDescriptor
  private lateinit var iconWithout: BitmapDescriptor
  private lateinit var iconFirst: BitmapDescriptor
  private lateinit var iconLast: BitmapDescriptor
  private lateinit var iconNight: BitmapDescriptor
  /**
   * Keeps loadIcons from creating the descriptors again when the map becomes ready a second time.
   */
  private var iconsLoaded = false

  /**
   * Every date group, used to find the first waypoint of each later day; waypointDateList holds
   * the filtered groups that the list shows and counts.
   */
  var waypointDateListAll = ArrayList<WaypointGroup>()
  var waypointDateList = ArrayList<WaypointGroup>()
  /**
   * One entry per waypoint that got a marker, so hidden waypoints are absent and its indices need
   * not match waypoints.
   */
  val waypointMarkerList = ArrayList<WaypointMarker>()

  private lateinit var sharedPreferencesTorrarex: SharedPreferences

  private var polyline: Polyline? = null

  @JvmField
  var googleMap: GoogleMap? = null

  /**
   * Created on first use by findViewCached and emptied in onDestroyView.
   */
  private var viewCache: HashMap<Int, View?>? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_torrarex_mycruise, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val activity = requireActivity()
    // Holds the splitter position and the map type across sessions.
    sharedPreferencesTorrarex = activity.getSharedPreferences(getString(R.string.preference_torrarex), Context.MODE_PRIVATE)

    dateFormat = SimpleDateFormat(getString(R.string.waypoint_dateformat), Locale.getDefault())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Requires a TorrarexDetailsActivity host and a FragmentCruise parent. Any other host throws
    // ClassCastException.
    val cruiseActivity = activity as TorrarexDetailsActivity
    // Every later method assumes waypoints is set here, before onStart and onMapReady read it.
    val cruise = cruiseActivity.cruise
    waypoints = cruise.waypoints

    val parent = parentFragment as CruiseFragment
    // The same list instances as the parent's, not copies.
    waypointDateListAll = parent.dateGroups
    waypointDateList = parent.filteredDateGroups

    val splitPaneLayout = findViewCached<SplitPaneLayout>(ViewIds.splitPaneLayout)!!
    // 0.5 splits the pane evenly when nothing has been saved yet.
    splitPaneLayout.splitterPositionPercent = sharedPreferencesTorrarex.getFloat("splitterPosition", 0.5f)

    val mapView = findViewCached<MapView>(ViewIds.torrarex_mapView)!!
    // The MapView must get onCreate before onResume and getMapAsync; onMapReady then runs later on
    // the main thread.
    mapView.onCreate(savedInstanceState)
    mapView.onResume()
    mapView.getMapAsync(this)

    val imageButtonZoomOutMap = findViewCached<ImageButton>(ViewIds.button_zoom_out_map)!!
    imageButtonZoomOutMap.setOnClickListener(DetailsClickListener(DetailsClickListener.Kind.ZOOM_TO_WAYPOINTS, this))

    val textViewNoWaypoints = findViewCached<TextView>(ViewIds.textView_no_waypoints)!!
    textViewNoWaypoints.setOnClickListener(DetailsClickListener(DetailsClickListener.Kind.ADD_FIRST_WAYPOINTS, this))

    // With no waypoints the hint text shows, and tapping it starts adding the first one.
    setNoWaypointsVisible(waypoints.isEmpty())
  }

  override fun onStart() {
    super.onStart()

    // The adapter is built only once, so returning from the back stack reuses it instead of
    // replacing the list's state.
    if(adapter == null) {
      val context = requireContext()
      adapter = WaypointAdapter(context, waypointDateList)
      findViewCached<ExpandableListView>(ViewIds.expandableListView_waypoints)!!.setAdapter(adapter)

      // Opens the first date group, animated, when there is at least one group.
      if(adapter!!.waypointDateList.size >= 1) {
        findViewCached<ExpandableListView>(ViewIds.expandableListView_waypoints)!!.expandGroup(0, true)
      }
    }

    // Runs on every start so the count follows changes made while the fragment was stopped.
    updateWaypointsAmount()
  }

  override fun onResume() {
    super.onResume()
    findViewCached<MapView>(ViewIds.torrarex_mapView)!!.onResume()
  }

  override fun onPause() {
    super.onPause()
    findViewCached<MapView>(ViewIds.torrarex_mapView)!!.onPause()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    findViewCached<MapView>(ViewIds.torrarex_mapView)!!.onLowMemory()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The cache may already be cleared, so the safe call skips a view that no longer exists.
    findViewCached<MapView>(ViewIds.torrarex_mapView)?.onDestroy()
  }

  override fun onDestroyView() {
    // The map is destroyed while its view still exists; the cache is cleared after, so it never
    // returns views of a discarded layout.
    findViewCached<MapView>(ViewIds.torrarex_mapView)?.onDestroy()
    super.onDestroyView()
    viewCache?.clear()
  }

  override fun onStop() {
    super.onStop()

    val editor = sharedPreferencesTorrarex.edit()
    val splitPaneLayout = findViewCached<SplitPaneLayout>(ViewIds.splitPaneLayout)!!
    // Read back in onViewCreated as the splitter position.
    editor.putFloat("splitterPosition", splitPaneLayout.splitterPositionPercent).apply()
  }

  override fun onMapReady(googleMap: GoogleMap) {
    this.googleMap = googleMap
    googleMap.uiSettings?.isMapToolbarEnabled = false
    // 1 is the normal map type and is used until another type is saved.
    googleMap.mapType = sharedPreferencesTorrarex.getInt("googleMapType", 1)

    // Descriptors are created here, once the Maps library is ready, and before any marker needs
    // them.
    loadIcons()

    val activity = requireActivity()
    // Both location permissions must already be granted; this fragment never asks for them.
    if(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      //  Enable "myLocation" layer and button.
      googleMap.isMyLocationEnabled = true
    }

    //  Add waypoints to the mapView.
    for(waypoint: LogEntry in waypoints) {
      // Hidden waypoints get no marker at all, though the polyline still passes through them.
      if(waypoint.isHidden) continue
      val marker = googleMap.addMarker(createMarkerOptions(waypoint))
      waypointMarkerList.add(WaypointMarker(waypoint, marker))
    }

    updatePolyline()

    // The listeners are set only after every marker and the polyline exist, so they never see a
    // half-built map.
    googleMap.setOnMapLoadedCallback(ExpandableMapReadyListener(this))

    googleMap.setOnMarkerClickListener(MarkerSelectListener(this))

    googleMap.setOnMapClickListener(MapClickCollapseListener(this))

    googleMap.setOnPoiClickListener(PoiSelectionListener(this))
  }

  /**
   * Backs the expandable list with date groups as parents and their waypoints as children; every
   * row is rebound in full because convertView may be a recycled row.
   */
  inner class WaypointAdapter(@JvmField val context: Context, val waypointDateList: List<WaypointGroup>): BaseExpandableListAdapter() {
    private val inflater = LayoutInflater.from(context)
    @JvmField
    val fragment: WaypointMapFragment = this@WaypointMapFragment

    /**
     * -1 means no row is selected; getChildView draws the matching row as pressed.
     */
    var selectedGroup = -1
    var selectedChild = -1

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
      return waypointDateList[groupPosition].waypoints[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
      return 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
      return waypointDateList[groupPosition].waypoints.size
    }

    override fun getGroup(groupPosition: Int): Any {
      return waypointDateList[groupPosition]
    }

    override fun getGroupCount(): Int {
      return waypointDateList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
      return 0
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
      // Reuses a recycled group row when given one and inflates only otherwise.
      val view: View = convertView ?: inflater.inflate(R.layout.item_torrarex_waypoints_parent, parent, false)

      (view.findViewById<View>(R.id.textView_date) as TextView).text = waypointDateList[groupPosition].date
      return view

    }

    override fun hasStableIds(): Boolean {
      return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
      return true
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
      val view: View = convertView ?: inflater.inflate(R.layout.item_torrarex_waypoint, parent, false)
      // Positions are captured in the listeners below, so they act on the row shown at bind time.
      val waypoint = waypointDateList[groupPosition].waypoints[childPosition] as LogEntry

      view.setOnClickListener(WaypointClickListener(WaypointClickListener.Kind.WAYPOINT_MARKS_ITEM, groupPosition, childPosition, this))
      view.setOnLongClickListener(WaypointLongClickListener(this, groupPosition, childPosition))

      view.findViewById<TextView>(ViewIds.textView_date).text = dateFormat.format(waypoint.time)

      val textViewTitle = view.findViewById<TextView>(ViewIds.textView_title)
      textViewTitle.text = waypoint.title

      val textViewCoGSoG = view.findViewById<TextView>(ViewIds.textView_cog_sog)
      // A negative cog means no value; 87.6 prints as "88".
      val cogString = if(waypoint.cog >= 0f) String.format("%.0f", waypoint.cog) else "-"
      // Multiplying by 1.9438444 turns metres per second into knots, so 5 gives "9.7"; a negative
      // sog prints "-".
      val sogString = if(waypoint.sog >= 0) String.format("%.1f", waypoint.sog * 1.9438444f) else "-"
      textViewCoGSoG.text = String.format("CoG: %s° • SoG: %s kn", cogString, sogString)

      val textViewDistWind = view.findViewById<TextView>(ViewIds.textView_dist_wind)
      // Wind is printed only when both direction and scale are set; -1 in either means unknown.
      val hasWind = waypoint.windDirection != -1 && waypoint.windScale != -1
      textViewDistWind.text = if(hasWind) {
        // Distance is in metres, and 1852 m times 0.0005399568 prints as "1.00 nm".
        String.format("Dist: %.2f nm • Wind: %s %d", waypoint.distance * 0.0005399568f,
          AppUtils.degreesToCompass(waypoint.windDirection),
          AppUtils.getBeaufortScale(context, waypoint.windScale).label)
      } else {
        String.format("Dist: %.2f nm • Wind: -", waypoint.distance * 0.0005399568f)
      }

      //  Maneuver or user description
      if(waypoint.maneuver == LogEntry.EventType.None) {
        val imageViewManeuver = view.findViewById<ImageView>(ViewIds.imageView_maneuver)
        imageViewManeuver.visibility = View.GONE

        val textViewDescription = view.findViewById<TextView>(ViewIds.textView_description)
        // An empty description shows a placeholder text instead of an empty row.
        val description = when(waypoint.description.isEmpty()) {
          true -> getString(R.string.no_description_yet)
          else -> waypoint.description
        }
        textViewDescription.text = description
      }
      else {
        val imageViewManeuver = view.findViewById<ImageView>(ViewIds.imageView_maneuver)
        imageViewManeuver.visibility = View.VISIBLE

        val builder = SpannableStringBuilder()
        val maneuverArray = resources.getStringArray(R.array.maneuver_array)
        // The event code indexes the string array directly, so every code must be a valid index in
        // it.
        val maneuver = maneuverArray[waypoint.maneuver.code]
        val spannableString1 = SpannableString(maneuver)
        val foregroundColorSpan = ForegroundColorSpan(Color.BLUE)
        // Only the maneuver name is blue; the description added after it keeps the default color.
        spannableString1.setSpan(foregroundColorSpan, 0, spannableString1.length, 0)
        builder.append(spannableString1)

        if(waypoint.description.isNotEmpty()) {
          builder.append(" - ${waypoint.description}")
        }

        val textViewDescription = view.findViewById<TextView>(ViewIds.textView_description)
        textViewDescription.text = builder
      }

      //  Highlight icon
      if(waypoint.highlight == LogEntry.PlaceType.None) {
        // Cleared explicitly so a recycled row does not keep another waypoint's icon.
        view.findViewById<ImageView>(ViewIds.imageView_highlight).setImageDrawable(null)
      }
      else {
        val place = waypoint.highlight
        view.findViewById<ImageView>(ViewIds.imageView_highlight).setImageResource(place.iconRes)
      }

      //  Status icon
      val status = waypoint.status
      view.findViewById<ImageView>(ViewIds.imageView_status).setImageResource(status.iconRes)

      //  Edit button
      view.findViewById<ImageButton>(ViewIds.button_edit_waypoint).setOnClickListener(WaypointClickListener(WaypointClickListener.Kind.VISIBLE_WAYPOINTS_ITEM, groupPosition, childPosition, this))
      // Set on every bind, so a recycled row loses a pressed state that belongs to another
      // position.
      view.setPressed(selectedGroup == groupPosition && selectedChild == childPosition)

      //  Cover picture
      val imageView = view.findViewById<ImageView>(ViewIds.imageView_waypoint_image)
      // Picture and tag are cleared first so a recycled row never shows the previous waypoint's
      // media while loading.
      imageView.setImageDrawable(null)
      imageView.tag = null

      val imagePath = waypoint.imagePath
      // An image takes precedence over a video; a waypoint with both shows only the image.
      if(!imagePath.isNullOrEmpty()) {
        val imageFile = File(imagePath)
        // A missing file leaves the view empty and not clickable, with only a debug log.
        if(!imageFile.exists()) {
          Logger.logDebug("Image doesn't exists anymore")
          imageView.setOnClickListener(null)
        }
        else {
          com.bumptech.glide.Glide.with(context).load(imagePath).into(imageView)
          imageView.setOnClickListener(WaypointClickListener2(0,this, waypoint))
        }

        val imageViewPlayVideo = view.findViewById<ImageView>(ViewIds.imageView_play_video)
        imageViewPlayVideo.visibility = View.GONE
      }
      else {
        val videoPath = waypoint.videoPath
        if(!videoPath.isNullOrEmpty()) {
          // The tag must be set before the task is created, since the task records it to check
          // against later.
          imageView.tag = videoPath
          VideoThumbnailTask(imageView).execute(videoPath)
          imageView.setOnClickListener(WaypointClickListener2(1,this, waypoint))

          val imageViewPlayVideo = view.findViewById<ImageView>(ViewIds.imageView_play_video)
          imageViewPlayVideo.visibility = View.VISIBLE
        }
        else {
          // Neither image nor video: the row shows no cover and ignores taps.
          imageView.setImageDrawable(null)
          imageView.setOnClickListener(null)

          val imageViewPlayVideo = view.findViewById<ImageView>(ViewIds.imageView_play_video)
          imageViewPlayVideo.visibility = View.GONE
        }
      }

      return view

    }
  }

  /**
   * Called from onMapReady; iconsLoaded makes it a no-op after the first call.
   */
  private fun loadIcons() {
    if(!iconsLoaded) {
      iconWithImage = BitmapDescriptorFactory.fromResource(R.drawable.torrarex_wegpunkt_foto)
      iconWithAudio = BitmapDescriptorFactory.fromResource(R.drawable.torrarex_wegpunkt_audio)
      iconWithVideo = BitmapDescriptorFactory.fromResource(R.drawable.torrarex_wegpunkt_video)
      iconWithout = BitmapDescriptorFactory.fromResource(R.drawable.mylog_marker)
      iconFirst = BitmapDescriptorFactory.fromResource(R.drawable.torrarex_position_start)
      iconLast = BitmapDescriptorFactory.fromResource(R.drawable.torrarex_position_ziel)
      iconNight = BitmapDescriptorFactory.fromResource(R.drawable.torrarex_uebernachtung)
      iconsLoaded = true
    }
  }

  fun setNoWaypointsVisible(visible: Boolean) {
    val textViewNoWaypoints = findViewCached<TextView>(ViewIds.textView_no_waypoints)!!
    textViewNoWaypoints.visibility = if(visible) View.VISIBLE else View.GONE
  }

  /**
   * Counts rows of the filtered groups, so the number matches what the list shows, not the whole
   * cruise.
   */
  fun updateWaypointsAmount() {
    var waypointAmount = 0
    for(dateGroup in waypointDateList) {
      waypointAmount += dateGroup.waypoints.size
    }

    if(waypointAmount == 0) {
      findViewCached<TextView>(ViewIds.textView_waypoints_amount)!!.setText(R.string.torrarex_no_waypoints)
    }
    else {
      // The count both picks the plural form and fills the pattern, so 1 and 3 can read
      // differently.
      val pattern = resources.getQuantityString(R.plurals.torrarex_waypoints_amount, waypointAmount, waypointAmount)
      findViewCached<TextView>(ViewIds.textView_waypoints_amount)!!.text = pattern
    }
  }

  private fun updatePolyline() {
    // The previous line is removed first, so only one polyline is ever on the map.
    polyline?.remove()

    val options = PolylineOptions()
    options.width(5.0f)

    val positions = ArrayList<LatLng>()
    // All waypoints, hidden ones included, are joined in list order.
    for(waypoint: LogEntry in waypoints) {
      positions.add(LatLng(waypoint.latitude, waypoint.longitude))
    }
    options.addAll(positions)

    // Before the map is ready this leaves polyline null, and the color call below is skipped.
    polyline = googleMap?.addPolyline(options)

    polyline?.setColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
  }

  /**
   * Ties a waypoint to its marker so changes to the list can find and update or remove the marker.
   */
  class WaypointMarker(val waypoint: LogEntry, val marker: Marker)

  //region Helpers

  private fun createMarkerOptions(waypoint: LogEntry): MarkerOptions {
    val options = MarkerOptions()
    options.position(LatLng(waypoint.latitude, waypoint.longitude))
    options.title(waypoint.title ?: "")
    options.draggable(true)

    var isNightWaypoint = false
    /**
     * The first group is skipped, so only the first waypoint of the second and later days counts
     * as a night stop; first() throws if any such group is empty.
     */
    for(dateGroup in waypointDateListAll.drop(1)) {
      if(waypoint == dateGroup.waypoints.first()) {
        isNightWaypoint = true
        break
      }
    }
    //  The list's first entry gets the last icon, its last entry the first icon.
    val isFirstWaypoint = waypoint == waypoints.last()
    val isLastWaypoint = waypoint == waypoints.first()

    /**
     * A hidden waypoint stays visible only if it is a night stop or the first or last entry;
     * otherwise it is invisible with the plain icon.
     */
    if(waypoint.isHidden && !isNightWaypoint && !isFirstWaypoint && !isLastWaypoint) {
      options.icon(iconWithout)
      options.visible(false)
    } else {
      // The first matching case wins: a highlight beats the night icon, which beats the start and
      // end icons, then image, audio and video. A waypoint that opens day two and has a photo
      // shows the night icon.
      options.icon(when {
        waypoint.highlight != LogEntry.PlaceType.None -> BitmapDescriptorFactory.fromResource(waypoint.highlight.iconRes)
        isNightWaypoint -> iconNight
        isLastWaypoint -> iconLast
        isFirstWaypoint -> iconFirst
        waypoint.imagePath != null -> iconWithImage
        waypoint.audioPath != null -> iconWithAudio
        waypoint.videoPath != null -> iconWithVideo
        else -> iconWithout
      })
    }

    return options
  }

  //endregion

  fun onWaypointsChanged(deletions: IntArray, insertions: IntArray, modifications: IntArray) {
    var waypoint: LogEntry? = null

    if(deletions.isNotEmpty()) {
      //  Remove every marker whose waypoint is not contained in the waypoints list anymore.
      val iterator = waypointMarkerList.iterator()
      while(iterator.hasNext()) {
        val wm = iterator.next()
        val waypoint1 = wm.waypoint
        // The list is compared with the marker list, not the given indices, since markers exist
        // only for waypoints that were not hidden.
        if(waypoints.indexOf(waypoint1) == -1) {
          wm.marker.remove()
          iterator.remove()
        }
      }

      //  Update the icon of the new first waypoint.
      if(deletions.contains(0)) {
        if(waypoints.size >= 1) {
          waypoint = waypoints[0]
          val wm = waypointMarkerList.find {
            waypoint == it.waypoint
          }
          if(wm != null) {
            val options = createMarkerOptions(wm.waypoint)
            wm.marker.setIcon(options.icon)
          }
        }
      }
    }

    if(insertions.isNotEmpty()) {
      // Only the first index in insertions is given a marker, and only when it is not hidden and
      // the map exists.
      if(!waypoints[insertions[0]]!!.isHidden && googleMap != null) {
        val options = createMarkerOptions(waypoints[insertions[0]]!!)
        val marker = googleMap!!.addMarker(options)
        // The new marker goes at the inserted list index in the marker list.
        waypointMarkerList.add(
          insertions[0],
          WaypointMarker(
            waypoints[insertions[0]]!!,
            marker
          )
        )
      }

      //  Update the icon of the second waypoint.
      if(waypoints.size >= 2) {
        waypoint = waypoints[1]
        val wm = waypointMarkerList.find {
          waypoint == it.waypoint
        }
        if(wm != null) {
          val options = createMarkerOptions(wm.waypoint)
          wm.marker.setIcon(options.icon)
        }
      }
    }

    for(modification: Int in modifications) {
      waypoint = waypoints[modification]

      val wm = waypointMarkerList.find {
        waypoint == it.waypoint
      }
      // A waypoint with no marker, such as one hidden when the map was built, stays without one
      // here.
      if(wm != null) {
        val options = createMarkerOptions(waypoints[modification]!!)
        wm.marker.position = options.position
        wm.marker.title = options.title
        // Visibility follows the hidden rule of createMarkerOptions, so hiding or showing a
        // waypoint needs only a modification.
        wm.marker.isVisible = options.isVisible
        wm.marker.setIcon(options.icon)
      }
    }

    // The polyline is rebuilt once for the whole batch, not per change.
    if(deletions.isNotEmpty() || insertions.isNotEmpty() || modifications.isNotEmpty()) {
      updatePolyline()
    }
  }

  companion object {
    fun newInstance() = WaypointMapFragment().apply {
      // An empty arguments bundle; every input comes from the host activity and parent fragment in
      // onViewCreated.
      arguments = Bundle()
    }

    fun showTutorial(fragment: WaypointMapFragment) {
      val activity = fragment.requireActivity()
      val showcaseBuilder = ShowcaseView.Builder(activity).build()
      // With no target the tutorial shows only its title and text, without pointing at a view.
      showcaseBuilder.setTarget(Target.NONE)
      showcaseBuilder.setStyle(R.style.CustomShowcaseTheme)
      showcaseBuilder.setContentTitle(activity.getString(R.string.torrarex_tutorial_waypoint_title))
      showcaseBuilder.setContentText(activity.getString(R.string.torrarex_tutorial_waypoint_map_text))
      // The listener gets both the fragment and the showcase, so dismissing it can act on both.
      showcaseBuilder.overrideButtonClick(TutorialDismissListener(fragment, showcaseBuilder))
    }

    fun zoomToWaypoints(fragment: WaypointMapFragment, zoomLastFive: Boolean) {
      val waypoints = fragment.waypoints

      // An empty list returns early, as building bounds from no points would throw.
      if(waypoints.isEmpty()) return

      //  Show just the last five waypoints of the list.
      var waypointsToShow: List<LogEntry> = waypoints
      if(zoomLastFive) {
        // With 8 waypoints the start is 3, showing indices 3 to 7; with 3 it stays 0 and shows
        // all.
        val startIndex = max(waypoints.size - 5, 0)
        waypointsToShow = waypoints.subList(startIndex, waypoints.size)
      }

      val builder = LatLngBounds.Builder()
      for(waypoint: LogEntry in waypointsToShow) {
        builder.include(LatLng(waypoint.latitude, waypoint.longitude))
      }

      val bounds = builder.build()
      try {
        // 128 px of padding keeps markers off the edges; the camera does not move if the map is
        // not ready yet.
        fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 128))
      }
      catch(exception: IllegalStateException) {
        val message = exception.message
        if(message != null) Logger.logDebug(message)
      }
    }

    /**
     * Gives the click and map listeners access to this fragment's state.
     */
    fun getWaypointMarkerList(fragment: WaypointMapFragment): ArrayList<WaypointMarker> {
      return fragment.waypointMarkerList
    }

    fun getGoogleMap(fragment: WaypointMapFragment): GoogleMap? {
      return fragment.googleMap
    }

    fun getDateFormat(fragment: WaypointMapFragment): SimpleDateFormat {
      return fragment.dateFormat
    }

    fun getWaypoints(fragment: WaypointMapFragment): RealmList<LogEntry> {
      return fragment.waypoints
    }
  }

  /**
   * Returns null while the fragment has no view; a missing id is stored as null and looked up
   * again on the next call.
   */
  fun <T: View> findViewCached(id: Int): T? {
    if(viewCache == null) {
      viewCache = HashMap()
    }
    var view = viewCache!![id]
    if(view == null) {
      val rootView = this.view ?: return null
      view = rootView.findViewById(id)
      viewCache!![id] = view
    }

    // The cast is not checked, so asking for the wrong view type fails only where the result is
    // used.
    @Suppress("UNCHECKED_CAST")
    return view as T?
  }

  /**
   * Loads a video thumbnail off the main thread and puts it into a list row's image view.
   */
  private class VideoThumbnailTask(imageView: ImageView): AsyncTask<String, Void, Bitmap>() {
    /**
     * A weak reference, so a pending task does not keep a discarded row in memory.
     */
    private val imageViewRef: WeakReference<ImageView> = WeakReference(imageView)
    /**
     * Records the tag at creation time for comparison in onPostExecute.
     */
    private val requestPath: Any? = imageView.tag

    override fun doInBackground(vararg params: String): Bitmap? {
      val thumbPath = params[0]
      // A file that cannot be read yields a null bitmap, which clears the image in onPostExecute.
      return ThumbnailUtils.createVideoThumbnail(thumbPath, MediaStore.Video.Thumbnails.MINI_KIND)
    }

    override fun onPostExecute(result: Bitmap?) {
      // A recycled row that shows another waypoint by now keeps its own picture.
      if(imageViewRef.get()?.tag != requestPath) return
      imageViewRef.get()?.setImageBitmap(result)
    }

  }
}

/** The Beaufort number of a getBeaufortScale pair, as the waypoint rows print it. */
private val androidx.core.util.Pair<Int, String>?.label: Int?
  get() = this?.first
