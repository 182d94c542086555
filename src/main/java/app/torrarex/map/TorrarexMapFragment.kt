/*
 * Hosts a Google map for the current cruise inside TorrarexDetailsActivity. Once the MapView
 * delivers the map, each visible log entry gets a marker, the entries are joined by a track line,
 * and two tile overlays are added with their visibility read from shared preferences. The same
 * preferences decide which highlight categories loadPoisNearby asks the backend for, and a
 * background task then swaps the highlight markers for the reply. State is filled in a fixed
 * order: preferences in onCreate, cruise data and views in onViewCreated, then the map and
 * overlays in onMapReady. Most drawing methods return early while the map is still null.
 */
package app.torrarex.map

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ViewIds
import app.logbook.model.LogEntry
import app.logbook.model.Marina
import app.model.realm.support.AppUtils
import app.tiles.TileProviders
import app.ui.misc.Logger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import de.lordenor.masteryachting.views.HighlightDetailsLayout
import de.lordenor.masteryachting.views.WaypointDetailsLayout
import io.realm.RealmList
import org.json.JSONObject
import unnamed.MapActionClickListener
import unnamed.OptionSelectClickListener
import unnamed.SettingsSwitchListener
import unnamed.TorrarexMapToggleListener
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

/**
 * The live map of "my cruise": the voyage's waypoints and track, the nearby highlights (POIs) of
 * the categories chosen in the map settings, the current speed, course and accuracy, and a bottom
 * sheet with the details of the tapped waypoint or highlight.
 */
class TorrarexMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Set in onCreate. Reading it earlier, including through the companion's getSharedPreferences,
     * throws because the property is lateinit.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Taken from the cruise in onViewCreated before getMapAsync is called, so onMapReady can
     * iterate it. updateWindInfo and zoomToWaypoints both read from the front of the list.
     */
    lateinit var waypoints: RealmList<LogEntry>

    /**
     * Null until onMapReady. The methods that draw on the map return early while it is null.
     */
    @JvmField
    var googleMap: GoogleMap? = null

    /**
     * Where the highlights were last loaded; null until the first load.
     */
    var location: Location? = null

    /**
     * Holds one entry per non-hidden log entry and is rebuilt wholesale by onWaypointsChanged.
     * Because hidden entries get no marker, this list can be shorter than waypoints.
     */
    val waypointMarkers = ArrayList<WaypointMapFragment.WaypointMarker>()
    /**
     * Each Marina here carries its own marker, which is how a later load removes the previous
     * highlights before drawing new ones.
     */
    @JvmField
    val highlightMarkers = ArrayList<Marina>()
    /**
     * Null while the track is switched off or the map is not ready. The line is removed rather
     * than hidden, so a null check tells whether one is drawn.
     */
    private var polyline: Polyline? = null

    /**
     * Created in onMapReady and present from then on; the settings only change its visibility. The
     * companion getters throw if called before the map is ready.
     */
    lateinit var openStreetMapOverlay: TileOverlay
    lateinit var openSeaMapOverlay: TileOverlay

    /**
     * Set up in onViewCreated, together with the two detail layouts below.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var waypointDetailsLayout: WaypointDetailsLayout
    lateinit var highlightDetailsLayout: HighlightDetailsLayout

    /**
     * The accuracy's normal colour, restored once the accuracy is good again.
     */
    @JvmField
    var textColor: Int = 0

    /**
     * Speeds are shown in knots while true, else in km/h.
     */
    @JvmField
    var followPosition = true

    /**
     * Maps view ids to views found under the fragment's root view. It is created on first use and
     * cleared in onDestroyView, so a recreated view hierarchy is searched afresh.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.preference_torrarex), Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_torrarex_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the fragment is hosted by any other activity, since the
        // cruise is read from it.
        val activity = activity as TorrarexDetailsActivity
        waypoints = activity.cruise.entries

        // Captured before anything recolours the accuracy text, so it holds the layout's own
        // colour.
        textColor = findViewCached<TextView>(ViewIds.textView_accuracy)!!.currentTextColor

        bottomSheetBehavior = BottomSheetBehavior.from(findViewCached<LinearLayout>(ViewIds.bottom_sheet)!!)
        // Hideable is set before the state, because a sheet that cannot hide does not take the
        // hidden state.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallback(this))

        waypointDetailsLayout = findViewCached(ViewIds.layout_waypoint_details)!!
        waypointDetailsLayout.cruise = activity.cruise
        waypointDetailsLayout.setMediaSelectionListener(WaypointActionListener(this))
        highlightDetailsLayout = findViewCached(ViewIds.layout_highlight_details)!!

        findViewCached<View>(ViewIds.fab_map_settings)!!.setOnClickListener(MapActionClickListener(0, this))

        val mapView = findViewCached<MapView>(ViewIds.mapView)!!
        // MapView needs its lifecycle forwarded, starting with onCreate and the saved state,
        // before the map is requested. onMapReady then runs later on the main thread.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips forwarding when the view is already gone and the cache returns null.
        findViewCached<MapView>(ViewIds.mapView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewCached<MapView>(ViewIds.mapView)?.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        findViewCached<MapView>(ViewIds.mapView)?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view is looked up before the cache is cleared, so this still reaches the view of
        // the hierarchy being torn down.
        findViewCached<MapView>(ViewIds.mapView)?.onDestroy()
        // Clearing drops references to destroyed views. Without it, a recreated view would be
        // shadowed by stale cached ones.
        viewCache?.clear()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Hides the map toolbar buttons that would otherwise appear after a marker tap.
        googleMap.uiSettings.isMapToolbarEnabled = false

        // The tile overlays replace the base map while they are shown.
        val showOpenStreetMap = sharedPreferences.getBoolean("torrarex_map_showOpenStreetMap", false)
        googleMap.mapType = if (showOpenStreetMap) GoogleMap.MAP_TYPE_NONE else GoogleMap.MAP_TYPE_NORMAL
        openStreetMapOverlay = googleMap.addTileOverlay(TileOverlayOptions()
                .tileProvider(TileProviders.osmProvider).visible(showOpenStreetMap))
        // zIndex 1 draws the sea-mark tiles above the street tiles, which keep the default zIndex
        // 0, so both can be shown at once. Both overlays default to hidden.
        openSeaMapOverlay = googleMap.addTileOverlay(TileOverlayOptions()
                .tileProvider(TileProviders.seaMarkProvider).zIndex(1f)
                .visible(sharedPreferences.getBoolean("torrarex_map_showOpenSeaMap", false)))

        val activity = requireActivity()
        // Both location permissions must be granted, because enabling the my-location layer
        // without them throws a SecurityException.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = true
        }

        for (waypoint: LogEntry in waypoints) {
            // Hidden entries get no marker, but updatePolyline still draws its line through every
            // entry.
            if (waypoint.isHidden) continue
            waypointMarkers.add(WaypointMapFragment.WaypointMarker(waypoint, googleMap.addMarker(createMarkerOptions(waypoint))))
        }
        updatePolyline()

        googleMap.setOnMapLoadedCallback(MapReadyListener(this))
        googleMap.setOnMarkerClickListener(MarkerClickListener(this))
        googleMap.setOnMapClickListener(MapClickListener(this))
        googleMap.setOnMarkerDragListener(InfoWindowListener(this))
        googleMap.setOnCameraIdleListener(LocationChangeListener(this, googleMap))

        // Applied after the markers exist, so that a stored off setting hides them. If the track
        // is on and the line is already drawn, applyMyCruiseVisibility changes nothing more.
        applySogCogVisibility(sharedPreferences.getBoolean("torrarex_map_showSoGCoG", true))
        applyMyCruiseVisibility(sharedPreferences.getBoolean("torrarex_map_showMyCruise", true))
    }

    private fun createMarkerOptions(waypoint: LogEntry): MarkerOptions {
        // A null title becomes empty. Markers are draggable, so drags reach the InfoWindowListener
        // set in onMapReady, and the icon comes from the entry's status.
        return MarkerOptions()
                .position(LatLng(waypoint.latitude, waypoint.longitude))
                .title(waypoint.title ?: "")
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(waypoint.status.iconRes))
    }

    private fun updatePolyline() {
        // Any old line is removed first, so at most one track is on the map at a time.
        polyline?.remove()
        polyline = null
        val map = googleMap ?: return
        // This reads the stored setting, not a parameter: the track is drawn only if
        // torrarex_map_showMyCruise is already saved as true.
        if (!sharedPreferences.getBoolean("torrarex_map_showMyCruise", true)) return
        // The points follow list order, newest first, and the width is in screen pixels.
        polyline = map.addPolyline(PolylineOptions()
                .addAll(waypoints.map { LatLng(it.latitude, it.longitude) })
                .width(8f)
                .color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
    }

    /**
     * Moves the camera onto the waypoints, only the last five of them when zoomLastFive is set.
     * Index 0 is the newest entry.
     */
    fun zoomToWaypoints(zoomLastFive: Boolean) {
        val map = googleMap ?: return
        if (waypoints.isEmpty()) return
        // For example, with 12 entries and zoomLastFive set, subList(0, 5) covers the five newest;
        // with 3 entries it covers all three. Hidden entries count toward the bounds too.
        val shown = if (zoomLastFive) waypoints.subList(0, minOf(5, waypoints.size)) else waypoints
        val builder = LatLngBounds.Builder()
        for (waypoint in shown) builder.include(LatLng(waypoint.latitude, waypoint.longitude))
        try {
            // 128 is the padding in pixels around the bounds. This form of newLatLngBounds throws
            // IllegalStateException when the map has no size yet.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 128))
        } catch (exception: IllegalStateException) {
            // The live map is not laid out while the waypoint list is shown.
            exception.message?.let { Logger.logDebug(it) }
        }
    }

    fun onWaypointsChanged(deletions: IntArray, insertions: IntArray, modifications: IntArray) {
        // Nothing is drawn before the map is ready; onMapReady builds the markers from the same
        // list later.
        val map = googleMap ?: return
        // Rebuilt from the list: deleted entries lose their marker, new and changed ones get a
        // fresh one; the track line is drawn anew through all of them.
        waypointMarkers.forEach { it.marker.remove() }
        waypointMarkers.clear()
        for (waypoint: LogEntry in waypoints) {
            if (waypoint.isHidden) continue
            waypointMarkers.add(WaypointMapFragment.WaypointMarker(waypoint, map.addMarker(createMarkerOptions(waypoint))))
        }
        updatePolyline()
        // New markers are visible by default, so the stored setting is applied again to hide them
        // when the track is off.
        applyMyCruiseVisibility(sharedPreferences.getBoolean("torrarex_map_showMyCruise", true))
        // The deletion and modification arrays are not read. Only a non-empty insertion array,
        // with followPosition true, moves the camera onto the five newest entries.
        if (insertions.isNotEmpty() && followPosition) zoomToWaypoints(true)
    }

    /**
     * Shows the wind of the newest waypoint with the course.
     */
    fun updateWindInfo() {
        // Only the newest entry is read, and an empty list leaves the text as it is.
        val newest = waypoints.firstOrNull() ?: return
        val textView = findViewCached<TextView>(ViewIds.textView_course) ?: return
        // -1 marks an unknown value. Both values must be known, otherwise the course text keeps
        // its previous content. With a scale of 4, the text ends in ", 4 Bft".
        if (newest.windDirection != -1 && newest.windScale != -1) {
            textView.text = String.format(Locale.getDefault(), "%s, %s Bft",
                    AppUtils.degreesToCompass(newest.windDirection.toFloat()), newest.windScale)
        }
    }

    fun applySogCogVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        findViewCached<View>(ViewIds.layout_sog_cog)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun applyMyCruiseVisibility(visible: Boolean) {
        // Markers are only toggled, while the line is removed and rebuilt.
        waypointMarkers.forEach { it.marker.isVisible = visible }
        if (visible) {
            // updatePolyline checks the stored setting itself. Callers must therefore save true
            // before calling this with visible set to true, or no line appears.
            if (polyline == null) updatePolyline()
        } else {
            polyline?.remove()
            polyline = null
        }
    }

    /**
     * Loads the highlights of the chosen categories around location; they replace the shown ones.
     */
    fun loadPoisNearby(location: Location) {
        // Stored before the request is sent, so a load that later fails still counts as the last
        // load position.
        this.location = location
        val types = ArrayList<String>()
        if (sharedPreferences.getBoolean("torrarex_map_showBeacons", true)) types.add("lights")
        if (sharedPreferences.getBoolean("torrarex_map_showAnchorage", true)) types.add("anchorage")
        // This single entry holds two names. With every category on, the joined type string is
        // "lights, anchorage, adac, harbour, dangerSpot, gastronomy, attraction, other".
        if (sharedPreferences.getBoolean("torrarex_map_showHarbour", true)) types.add("adac, harbour")
        if (sharedPreferences.getBoolean("torrarex_map_showNauticalRelevantPlace", true)) types.add("dangerSpot")
        if (sharedPreferences.getBoolean("torrarex_map_showGastronomy", true)) types.add("gastronomy")
        if (sharedPreferences.getBoolean("torrarex_map_showAttraction", true)) types.add("attraction")
        if (sharedPreferences.getBoolean("torrarex_map_showOther", true)) types.add("other")
        val params = JSONObject()
        params.put("type", types.joinToString(", "))
        // Locale.ROOT keeps the decimal point whatever the device locale. %f gives six decimals,
        // so 54.3 and 10.1 become "54.300000, 10.100000".
        params.put("coordinates", String.format(Locale.ROOT, "%f, %f", location.latitude, location.longitude))
        // The camera must move 10 km before the next load (LocationChangeListener), so the circle
        // reaches beyond that.
        params.put("distance", 20000)
        // The request runs in the background, and its reply is applied in
        // PoisNearbyTask.onPostExecute. Each call starts a new task.
        PoisNearbyTask(this).execute(params)
    }

    fun addHighlightMarker(marina: Marina) {
        // Before the map is ready the highlight is dropped: it gets no marker and is not added to
        // the list.
        val map = googleMap ?: return
        marina.marker = map.addMarker(MarkerOptions()
                .position(LatLng(marina.latitude, marina.longitude))
                .title(marina.name)
                .icon(BitmapDescriptorFactory.fromResource(highlightIcon(marina.category))))
        // Kept so the next successful load can remove this marker.
        highlightMarkers.add(marina)
    }

    /**
     * Shows the marker's waypoint or highlight in the bottom sheet, as a tap on it does.
     */
    fun selectMarker(marker: Marker) {
        // The info window opens first, then the same handling as a user tap runs on a fresh
        // MarkerClickListener.
        marker.showInfoWindow()
        MarkerClickListener(this).onMarkerClick(marker)
    }

    /**
     * Both spellings of anchorage map to the anchor icon, and adac shares the harbour icon,
     * matching the combined harbour type requested in loadPoisNearby. Any other category falls
     * back to the last icon.
     */
    private fun highlightIcon(category: String): Int = when (category) {
        "ancorage", "anchorage" -> R.drawable.torrarex_highlight_anker
        "harbour", "adac" -> R.drawable.torrarex_highlight_hafen
        "lights" -> R.drawable.torrarex_highlight_leuchtfeuer
        "gastronomy" -> R.drawable.torrarex_highlight_gastronomie
        "attraction" -> R.drawable.torrarex_highlight_sehenswuerdigkeit
        "dangerSpot" -> R.drawable.torrarex_highlight_relevante_stelle
        else -> R.drawable.torrarex_highlight_sonstiges
    }

    /**
     * A new waypoint at the current position with the status picked in the dialog.
     */
    fun onWaypointStatusChanged(status: LogEntry.StatusType) {
        val activity = activity as TorrarexDetailsActivity
        // The activity decides whether a waypoint may be added; if not, nothing is created.
        if (!activity.canAddWaypoint()) return
        val waypoint = activity.createWaypoint()
        // The status is set before the waypoint is handed to addWaypoint.
        waypoint.setStatus(status)
        activity.addWaypoint(waypoint)
    }

    fun launchMapSettings() {
        val view = layoutInflater.inflate(R.layout.dialog_torrarex_map_settings, null)
        // Each triple pairs a switch's view id with its preference key and the listener attached
        // to it.
        val switches = arrayOf(
                Triple(ViewIds.switch_my_cruise, "torrarex_map_showMyCruise", SettingsSwitchListener(0, this)),
                Triple(ViewIds.switch_openstreetmap, "torrarex_map_showOpenStreetMap", SettingsSwitchListener(1, this)),
                Triple(ViewIds.switch_sog_cog, "torrarex_map_showSoGCoG", SettingsSwitchListener(2, this)),
                Triple(ViewIds.switch_beacons, "torrarex_map_showBeacons", TorrarexMapToggleListener(0, this)),
                Triple(ViewIds.switch_anchorage, "torrarex_map_showAnchorage", TorrarexMapToggleListener(1, this)),
                Triple(ViewIds.switch_harbour, "torrarex_map_showHarbour", TorrarexMapToggleListener(2, this)),
                Triple(ViewIds.switch_naut_rel_place, "torrarex_map_showNauticalRelevantPlace", TorrarexMapToggleListener(3, this)),
                Triple(ViewIds.switch_gastronomy, "torrarex_map_showGastronomy", TorrarexMapToggleListener(4, this)),
                Triple(ViewIds.switch_attraction, "torrarex_map_showAttraction", TorrarexMapToggleListener(5, this)),
                Triple(ViewIds.switch_other, "torrarex_map_showOther", TorrarexMapToggleListener(6, this)))
        for ((id, key, listener) in switches) {
            val switch = view.findViewById<CompoundButton>(id)
            // The overlays are off and everything else on until the user changes it.
            switch.isChecked = sharedPreferences.getBoolean(key, key != "torrarex_map_showOpenStreetMap")
            // The listener is attached after isChecked is set, so restoring the stored value does
            // not fire it.
            switch.setOnCheckedChangeListener(listener)
        }
        // One disabler instance is shared by all four map-type buttons.
        val disabler = OpenStreetMapDisabler(this)
        val mapTypes = intArrayOf(ViewIds.button_maptype_default, ViewIds.button_maptype_satellite,
                ViewIds.button_maptype_terrain, ViewIds.button_maptype_hybrid)
        // Each button passes its index in mapTypes: 0 default, 1 satellite, 2 terrain, 3 hybrid.
        for (type in mapTypes.indices) {
            view.findViewById<Button>(mapTypes[type]).setOnClickListener(OptionSelectClickListener(type, this, disabler))
        }
        // OK has no listener of its own; only the switch and button listeners act on the settings.
        AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    //region Media of the waypoint shown in the bottom sheet (as in EditWaypointActivity)

    fun launchImageCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = requireContext()
        // Without an app that handles image capture, nothing happens and no message is shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            var imageFile: File? = null
            try {
                // The prefix passed is the cruise name, an underscore, the waypoint's time in
                // milliseconds and another underscore, for example "Baltic_1234_" for cruise
                // Baltic at 1234 ms, with .jpg as the suffix.
                imageFile = AppUtils.createImageFile(getString(R.string.app_name),
                        waypointDetailsLayout.cruise.name + "_" + waypointDetailsLayout.waypoint.date.time + "_", ".jpg")
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (imageFile != null) {
                // The plain file Uri is kept on the layout for handling the result. The camera app
                // instead receives a content Uri from the FileProvider, because file Uris cannot
                // be handed to other apps on newer Android versions.
                waypointDetailsLayout.tempUri = Uri.fromFile(imageFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "de.lordenor.masteryachting", imageFile))
                // Request code 10 is forwarded to the details layout in onActivityResult.
                startActivityForResult(intent, 10)
            } else {
                Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun launchVideoCapture() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // The limit is in seconds, so recordings stop after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(intent, 11)
        }
    }

    fun launchMediaPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(intent, 12)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the three media codes 10, 11 and 12 reach the layout, which tells them apart by the
        // code.
        if (requestCode == 10 || requestCode == 11 || requestCode == 12) {
            waypointDetailsLayout.handleActivityResult(requestCode, resultCode, data)
        }
    }

    fun requestStorageAndLocationPermission() {
        // The rationale check here looks at the storage permission only.
        requestPermission(shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                R.string.permission_write_external_storage_rationale, StoragePermissionClickListener(this))
    }

    fun requestStoragePermission() {
        requestPermission(shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                R.string.permission_write_external_storage_rationale, WritePermissionClickListener(this))
    }

    fun requestAudioPermission() {
        // Either permission having been denied before is enough to show the reason first.
        requestPermission(shouldShowRationale(Manifest.permission.RECORD_AUDIO)
                || shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                R.string.permission_record_audio_rationale, AudioPermissionClickListener(this))
    }

    /**
     * True only after the user has denied the permission once without choosing not to be asked
     * again.
     */
    private fun shouldShowRationale(permission: String) =
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)

    /**
     * After an earlier denial the reason is shown first and OK asks; otherwise it asks at once.
     */
    private fun requestPermission(showRationale: Boolean, rationale: Int, request: DialogInterface.OnClickListener) {
        if (showRationale) {
            AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.permission_request)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, request)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        } else {
            // Called with a null dialog, so each listener passed here must not use its dialog
            // argument.
            request.onClick(null, 0)
        }
    }

    //endregion

    /**
     * Returns null before the view exists and after it is gone.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id that was not found earlier is searched for
        // again.
        var view = viewCache!![id]
        if (view == null) {
            // Without a root view, nothing is cached and null is returned.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }

        // The cast is unchecked: asking for the wrong view type makes the caller fail with
        // ClassCastException where it uses the result.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    private class PoisNearbyTask(fragment: TorrarexMapFragment) : AsyncTask<JSONObject, Void, JSONObject?>() {
        /**
         * A weak reference, so a pending request does not keep a closed fragment alive. The reply
         * is dropped if the fragment has been collected.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun doInBackground(vararg params: JSONObject): JSONObject? {
            // Runs off the main thread. params[0] is the JSON body built in loadPoisNearby, and no
            // query parameters are sent.
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.Pois, "", params[0], null)
        }

        override fun onPostExecute(result: JSONObject?) {
            val fragment = fragmentRef.get() ?: return
            // No internet or a server error leaves the shown highlights as they are.
            if (result == null || result.optBoolean("error", true)) return
            // A reply without data.result also keeps the old highlights; they are only replaced
            // once a usable array arrives.
            val array = result.optJSONObject("data")?.optJSONArray("result") ?: return
            // The old markers are removed from the map before the list is emptied, because the
            // list holds the only references to them.
            fragment.highlightMarkers.forEach { it.marker.remove() }
            fragment.highlightMarkers.clear()
            for (i in 0 until array.length()) {
                // Each element is parsed into a Marina and drawn. If the map is gone by now,
                // addHighlightMarker adds nothing.
                fragment.addHighlightMarker(Marina(array.getJSONObject(i)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TorrarexMapFragment().apply {
            // The argument bundle is empty because the fragment reads its cruise from the
            // activity, not from arguments.
            arguments = Bundle()
        }

        /**
         * These static wrappers let Java code reach the fragment's members as plain static calls.
         */
        @JvmStatic
        fun getGoogleMap(fragment: TorrarexMapFragment): GoogleMap? = fragment.googleMap

        @JvmStatic
        fun getSharedPreferences(fragment: TorrarexMapFragment): SharedPreferences = fragment.sharedPreferences

        @JvmStatic
        fun getLocation(fragment: TorrarexMapFragment): Location? = fragment.location

        /**
         * Throws until onMapReady has run, since the overlay properties are lateinit; the same
         * holds for the sea-map getter below.
         */
        @JvmStatic
        fun getOpenStreetMapOverlay(fragment: TorrarexMapFragment): TileOverlay = fragment.openStreetMapOverlay

        @JvmStatic
        fun getOpenSeaMapOverlay(fragment: TorrarexMapFragment): TileOverlay = fragment.openSeaMapOverlay

        @JvmStatic
        fun loadPoisNearby(fragment: TorrarexMapFragment, location: Location) = fragment.loadPoisNearby(location)

        @JvmStatic
        fun applySogCogVisibility(fragment: TorrarexMapFragment, visible: Boolean) = fragment.applySogCogVisibility(visible)

        @JvmStatic
        fun applyMyCruiseVisibility(fragment: TorrarexMapFragment, visible: Boolean) = fragment.applyMyCruiseVisibility(visible)

        @JvmStatic
        fun launchMapSettings(fragment: TorrarexMapFragment) = fragment.launchMapSettings()

        @JvmStatic
        fun launchVideoCapture(fragment: TorrarexMapFragment) = fragment.launchVideoCapture()
    }
}
