/*
 * Shows a summary of the voyage held by TorrarexDetailsActivity: a header with total duration and
 * distance, then a list with one row per run of waypoints on the same day. In onViewCreated the
 * fragment takes the voyage from its host, splits its waypoints into waypointDates, fills the
 * header texts and attaches DayAdapter. The adapter keeps no data of its own; it reads
 * waypointDates and computes each row's figures on bind, so the grouping has to run before the
 * list is first laid out.
 */
package app.torrarex.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.logbook.model.LogEntry
import app.logbook.model.Voyage
import app.model.realm.support.AppUtils
import com.github.pwittchen.weathericonview.WeatherIconView
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class TorrarexSummaryFragment : Fragment() {

    private lateinit var cruise: Voyage
    /**
     * Each inner list is a run of consecutive waypoints falling on the same day, in waypoint
     * order; groupWaypointsByDate writes it and DayAdapter reads it.
     */
    private val waypointDates = arrayListOf<ArrayList<LogEntry>>()
    private val dateFormat = SimpleDateFormat("EEEE, d. MMMM yyyy", Locale.getDefault())
    lateinit var adapter: DayAdapter

    object SummaryFactory {
        @JvmStatic
        fun newInstance(): TorrarexSummaryFragment {
            val args = Bundle()
            val fragment = TorrarexSummaryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter before any view or data exists works because it only reads
        // waypointDates when the RecyclerView asks for items.
        adapter = DayAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_torrarex_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment only works inside TorrarexDetailsActivity; any other host throws on this
        // cast.
        cruise = (context as TorrarexDetailsActivity).cruise
        // Grouping runs before the adapter is attached below so the first layout already sees
        // every day.
        groupWaypointsByDate()

        updateTexts()

        val layoutManager = LinearLayoutManager(requireContext())
        val summaryRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView_summary)
        summaryRecyclerView.layoutManager = layoutManager
        summaryRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), layoutManager.orientation))
        summaryRecyclerView.setHasFixedSize(true)
        summaryRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only neighbouring waypoints are merged, so out-of-order dates split a day: Mon, Mon, Tue,
     * Mon gives [Mon, Mon], [Tue], [Mon]. Each waypoint is compared with the first entry of the
     * newest group, which shares its day with the rest of that group. Clearing first makes a
     * repeat call rebuild the groups instead of appending to them.
     */
    fun groupWaypointsByDate() {
        waypointDates.clear()
        cruise.waypoints.forEach {
            val last = waypointDates.lastOrNull()?.firstOrNull()
            if (last != null && AppUtils.isSameDay(last.date, it.date)) {
                waypointDates.last().add(it)
            } else {
                waypointDates.add(arrayListOf(it))
            }
        }
    }

    fun updateTexts() {
        // Cruise duration
        if (cruise.waypoints.size > 1) {
            // If the first or last waypoint has no date the method returns here, so the distance
            // text below is left unset as well.
            val startDate = cruise.waypoints.firstOrNull()?.date ?: return
            val endDate = cruise.waypoints.lastOrNull()?.date ?: return
            // Duration runs from the first to the last entry in list order. Example: 98,400,000 ms
            // gives 1 day, 27 h % 24 = 3 hours, and 1640 min % 60 = 20 minutes.
            val diff = endDate.time - startDate.time
            val durationFrmMills = diff
            val days = TimeUnit.MILLISECONDS.toDays(durationFrmMills)
            val hours = TimeUnit.MILLISECONDS.toHours(durationFrmMills) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationFrmMills) % 60
            val cruiseDuration = requireView().findViewById<TextView>(ViewIds.textView_cruise_duration)
            // The day count both selects the plural form and fills the first format argument.
            cruiseDuration.text =
                resources.getQuantityString(
                    R.plurals.torrarex_cruise_duration,
                    days.toInt(),
                    days,
                    hours,
                    minutes
                )
        } else {
            // With zero or one waypoint there is no span to measure, so every part of the duration
            // shows as zero.
            val cruiseDuration = requireView().findViewById<TextView>(ViewIds.textView_cruise_duration)
            cruiseDuration.text =
                resources.getQuantityString(
                    R.plurals.torrarex_cruise_duration,
                    0,
                    0,
                    0,
                    0
                )
        }

        // Distance travelled
        val distanceText = requireView().findViewById<TextView>(ViewIds.textView_waypoints_distance)
        // The waypoint count selects the plural form. The distance leaves out OnGround legs, and
        // the factor 0.0005399568 is 1/1852, which turns metres into nautical miles (1852 m gives
        // about 1.0 nm).
        distanceText.text = resources.getQuantityString(
            R.plurals.torrarex_waypoint_distance,
            cruise.waypoints.size,
            cruise.waypoints.size,
            cruise.waypoints.filter { it.status != LogEntry.StatusType.OnGround }
                .map { it.distance }.sum() * 0.0005399568f
        )
    }

    /**
     * Each field of the day row is looked up once, when the holder is created, and reused on every
     * bind.
     */
    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText = itemView.findViewById<TextView>(ViewIds.textView_date)
        val distanceText = itemView.findViewById<TextView>(ViewIds.textView_total_distance)
        val waypointAmountText = itemView.findViewById<TextView>(ViewIds.textView_waypoint_amount)
        val highlightAmountText = itemView.findViewById<TextView>(ViewIds.textView_highlight_amount)
        val temperatureText = itemView.findViewById<TextView>(ViewIds.textView_temperature)
        val topSpeedText = itemView.findViewById<TextView>(ViewIds.textView_top_speed)
        val maneuverAmountText = itemView.findViewById<TextView>(ViewIds.textView_maneuver_amount)
        val weatherIcon = itemView.findViewById<WeatherIconView>(ViewIds.weatherIconView_max_beaufort)
        val distanceOnGroundText = itemView.findViewById<TextView>(ViewIds.textView_distance_on_ground)
        val distanceSailingText = itemView.findViewById<TextView>(ViewIds.textView_distance_sailing)
        val distanceMotorText = itemView.findViewById<TextView>(ViewIds.textView_distance_motor)
    }

    // Index 0 holds the total without ground legs, the others the distance per status
    fun computeDistances(waypoints: ArrayList<LogEntry>): Array<Float> {
        val distances = arrayOf(0f, 0f, 0f, 0f, 0f)
        waypoints.forEach {
            if (it.status != LogEntry.StatusType.OnGround) {
                distances[0] += it.distance
            }
            // Slot is status code + 1, so codes must lie in 0..3; any other code throws an index
            // exception. An OnGround leg still lands in its own slot even though slot 0 skips it.
            distances[it.status.code + 1] += it.distance
        }
        return distances
    }

    inner class DayAdapter : RecyclerView.Adapter<DayViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_torrarex_day_summary, parent, false)
            return DayViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return waypointDates.size
        }

        override fun onBindViewHolder(viewHolder: DayViewHolder, position: Int) {
            // Groups are never empty, so the per-row lookups below always have at least one entry.
            val currentWaypoints = waypointDates[position]
            val distances = computeDistances(currentWaypoints)

            // The date comes from the last entry, but any entry in the group falls on the same
            // day.
            viewHolder.dateText.text = dateFormat.format(currentWaypoints.lastOrNull()?.date)

            viewHolder.distanceText.text = String.format("%.1f nm", distances[0] * 0.0005399568f)
            // Manual entries are left out of the waypoint count. Highlights are entries with any
            // place type other than None.
            viewHolder.waypointAmountText.text = currentWaypoints.count { !it.isManual }.toString()
            viewHolder.highlightAmountText.text =
                currentWaypoints.count { it.placeType != LogEntry.PlaceType.None }.toString()
            // Only entries that have weather data take part; if none do, the row shows "-°C".
            val maxTemperature = currentWaypoints.filter { it.weather != null }.maxByOrNull { it.temperature }
            viewHolder.temperatureText.text =
                "${maxTemperature?.temperature ?: "-"}°C"
            // The top speed is taken over all entries and a value of -1 shows as 0. The factor
            // 1.9438444 converts m/s to knots, so 5 m/s shows as 9.7 kn.
            val maxSpeed = currentWaypoints.maxByOrNull { it.speed }?.speed
            viewHolder.topSpeedText.text = String.format(
                "%.1f kn",
                (if (maxSpeed != null && maxSpeed != -1f) maxSpeed else 0f) * 1.9438444f
            )
            viewHolder.maneuverAmountText.text =
                currentWaypoints.count { it.eventType != LogEntry.EventType.None }.toString()

            val context = this@TorrarexSummaryFragment.context
            val maxWind = currentWaypoints.maxByOrNull { it.windSpeed }
            // The strongest wind in the group is mapped to a Beaufort number; if that lookup gives
            // null, the icon is left blank.
            val beaufort = AppUtils.getBeaufortScale(context, maxWind?.windSpeed ?: -1)?.first

            if (beaufort != null) {
                // The Beaufort number forms a string resource name that is resolved at runtime,
                // and the string it finds is the icon code handed to WeatherIconView.
                viewHolder.weatherIcon.setIconResource(
                    getString(
                        resources.getIdentifier(
                            "wi_wind_beaufort_$beaufort",
                            "string",
                            context?.packageName
                        )
                    )
                )
            } else {
                viewHolder.weatherIcon.setIconResource("")
            }

            // The ground distance is shown in kilometres (metres / 1000), while the sailing and
            // motor distances use nautical miles, the same as the header.
            viewHolder.distanceOnGroundText.text = String.format("%.1f km", distances[1] / 1000)
            viewHolder.distanceSailingText.text = String.format("%.1f nm", distances[2] * 0.0005399568f)
            viewHolder.distanceMotorText.text = String.format("%.1f nm", distances[3] * 0.0005399568f)
        }
    }
}
