package de.lordenor.masteryachting.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.realm.support.AppUtils
import app.ViewIds
import app.torrarex.map.TorrarexApi
import app.logbook.model.Marina
import app.ui.details.HighlightDialogClickListener
import com.bumptech.glide.Glide
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

/**
 * Layout which shows the details of a highlight.
 */
class HighlightDetailsLayout @JvmOverloads constructor
/**
 * Basic constructor.
 *
 * @param context  The context to use.
 * @param attrs    The attribute set.
 * @param defStyle The additional style.
 */
    (
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    // Stores the local time only date format to display.
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Gets the currently shown highlight.
     *
     * @return The currently shown highlight.
     */
    /**
     * Stores the highlight.
     */
    var highlight: Marina? = null

    /**
     * Stores the current location of the user.
     */
    var location: Location? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The report button only opens a confirmation dialog; nothing is sent until the user
        // confirms.
        findViewById<Button>(ViewIds.button_report).setOnClickListener { showReportDialog() }
    }

    /**
     * Sets the details of the given highlight.
     *
     * @param highlight The highlight.
     */
    fun setHighlightDetails(highlight: Marina) {
        // Check if the highlight needs to be changed
        if (this.highlight == highlight) return

        // This is assigned before updateDistance runs below, because updateDistance reads the
        // shown highlight.
        this.highlight = highlight

        // Set the title
        run {
            val textView = findViewById<TextView>(ViewIds.textView_title)
            textView.text = highlight.name
        }
        val _category = highlight.category
        // A category not listed here keeps the icon and label of the previous highlight, since
        // this view is reused.
        when (_category) {
            "ancorage" -> {
                val imageView = findViewById<ImageView>(ViewIds.imageView_highlight)
                imageView.setImageResource(R.drawable.torrarex_highlight_anker)
                val textView = findViewById<TextView>(ViewIds.textView_highlight)
                textView.text =
                    context.getString(R.string.torrarex_map_filter_anchorage)
            }
            "harbour", "adac" -> {
                val imageView = findViewById<ImageView>(ViewIds.imageView_highlight)
                imageView.setImageResource(R.drawable.torrarex_highlight_hafen)
                val textView = findViewById<TextView>(ViewIds.textView_highlight)
                textView.text = context.getString(R.string.torrarex_map_filter_harbour)
            }
            "lights" -> {
                val imageView = findViewById<ImageView>(ViewIds.imageView_highlight)
                imageView.setImageResource(R.drawable.torrarex_highlight_leuchtfeuer)
                val textView = findViewById<TextView>(ViewIds.textView_highlight)
                textView.text = context.getString(R.string.torrarex_map_filter_beacons)
            }
            "gastronomy" -> {
                val imageView = findViewById<ImageView>(ViewIds.imageView_highlight)
                imageView.setImageResource(R.drawable.torrarex_highlight_gastronomie)
                val textView = findViewById<TextView>(ViewIds.textView_highlight)
                textView.text = context.getString(R.string.torrarex_map_filter_gastronomy)
            }
            "attraction" -> {
                val imageView = findViewById<ImageView>(ViewIds.imageView_highlight)
                imageView.setImageResource(R.drawable.torrarex_highlight_sehenswuerdigkeit)
                val textView = findViewById<TextView>(ViewIds.textView_highlight)
                textView.text = context.getString(R.string.torrarex_map_filter_attraction)
            }
            "dangerSpot" -> {
                val imageView = findViewById<ImageView>(ViewIds.imageView_highlight)
                imageView.setImageResource(R.drawable.torrarex_highlight_relevante_stelle)
                val textView = findViewById<TextView>(ViewIds.textView_highlight)
                textView.text = context.getString(R.string.torrarex_map_filter_naut_rel_place)
            }
        }

        // Calculate the distance to the highlight
        location?.let { updateDistance(it) }

        // Set the description
        run {
            val textView = findViewById<TextView>(ViewIds.textView_description)
            textView.text = highlight.description
        }
        // Check if the highlight is a ADAC highlight
        val isADAC = "adac" == highlight.category

        // Decide if we should show the ADAC details layout
        findViewById<ViewGroup>(ViewIds.layout_adac_details).visibility =
            if (isADAC) View.VISIBLE else View.GONE
        // The source label is shown only for ADAC highlights, together with the details block.
        findViewById<TextView>(ViewIds.textView_source).visibility =
            if (isADAC) View.VISIBLE else View.GONE

        // Set the creation date
        if (highlight.author.isNullOrEmpty()) {
            // Without an author, created_at takes only the date; otherwise created_at_from takes
            // the date, then the author.
            findViewById<TextView>(ViewIds.textView_created_at).text = String.format(
                context.getString(
                    R.string.created_at,
                    dateFormat.format(highlight.createdAt)
                )
            )
        } else {
            findViewById<TextView>(ViewIds.textView_created_at).text = String.format(
                "%s",
                context.getString(
                    R.string.created_at_from,
                    dateFormat.format(highlight.createdAt),
                    highlight.author
                )
            )
        }
        // Set the area
        run {
            val textView = findViewById<TextView>(ViewIds.textView_area)
            // For non-ADAC highlights these fields are cleared so that text from an earlier ADAC
            // highlight does not stay.
            textView.text = if (isADAC) highlight.revier else ""
        }
        // Set the city
        run {
            val textView = findViewById<TextView>(ViewIds.textView_city)
            textView.text = if (isADAC) highlight.city else ""
        }
        // Set the portmaster
        run {
            val button = findViewById<Button>(ViewIds.button_call_portmaster)
            button.text = if (isADAC) highlight.hafenmeister else ""
        }
        // Setup the dial portmaster button
        val harbourMaster0 = highlight.hafenmeister
        // The button is enabled only for a non-empty number. Otherwise its listener is removed, so
        // a tap cannot dial for an earlier highlight.
        if (!harbourMaster0.isNullOrEmpty()) {
            findViewById<Button>(ViewIds.button_call_portmaster).isEnabled = true
            findViewById<Button>(ViewIds.button_call_portmaster).setOnClickListener { dialPortmaster() }
        } else {
            findViewById<Button>(ViewIds.button_call_portmaster).isEnabled = false
            findViewById<Button>(ViewIds.button_call_portmaster).setOnClickListener(null)
        }
        // Set the image stuff if present
        findViewById<ImageView>(ViewIds.imageView_image).setImageDrawable(null)
        // The old image is cleared first, so the previous picture never shows while loading or
        // when there is no URL.
        if (!highlight.externalImageUrl.isNullOrEmpty()) {
            Glide
                .with(this)
                .load(highlight.externalImageUrl)
                .into(findViewById<ImageView>(ViewIds.imageView_image))
            // The gallery can be opened only when an image URL exists. Otherwise the listener is
            // cleared.
            findViewById<ImageView>(ViewIds.imageView_image).setOnClickListener { openImageGallery() }
        } else {
            findViewById<ImageView>(ViewIds.imageView_image).setOnClickListener(null)
        }
    }

    /**
     * Tries to update the distance and compass heading from the user location.
     *
     * @param newLocation The new location of the user.
     */
    fun updateDistance(newLocation: Location) {
        // Check if we know which highlight is currently shown
        val shown = highlight
        // This does nothing until a highlight has been set.
        if (shown != null) {
            // We do, calculate the distance and bearing to it
            val results = FloatArray(3)
            Location.distanceBetween(
                shown.latitude,
                shown.longitude,
                newLocation.latitude,
                newLocation.longitude,
                results
            )

            // Convert the distance to nautical miles from meters
            val distanceMeters = results[0]
            // The factor is 1/1852, so 1852 m gives 1.0 nautical mile.
            val distanceNauticalMiles = distanceMeters * 0.0005399568f
            val bearingEast = results[1]
            // results[1] is the initial bearing from the highlight to the user, in -180..180.
            // Adding 180 turns it around into 0..360; for example, -90 becomes 90.
            val bearingNorth = 180 + bearingEast
            val head = AppUtils.degreesToCompass(bearingNorth)
            findViewById<TextView>(ViewIds.textView_distance)
                .setText(
                    context.getString(
                        R.string.distance_from_location,
                        distanceNauticalMiles,
                        bearingNorth,
                        head
                    )
                )
        }
    }

    /**
     * Dials the harbour master phone number.
     */
    fun dialPortmaster() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(
            Intent.ACTION_DIAL, Uri.parse(
                "tel:" + highlight?.hafenmeister
            )
        )
        context.startActivity(intent)
    }

    /**
     * Opens the image of the highlight in the gallery screen.
     */
    private fun openImageGallery() {
        val intent = ScreenSlidePagerActivity.createSingleIntent(
            context,
            highlight?.externalImageUrl,
            highlight?.name
        )
        // The fade transition is applied only when the context is an Activity.
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Shows the user a report dialog.
     */
    fun showReportDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.report_highlight)
        builder.setMessage(R.string.are_you_sure)
        // The actual report is started by HighlightDialogClickListener, which gets this layout.
        builder.setPositiveButton(
            R.string.report, HighlightDialogClickListener(this)
        )
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * Task which reports a POI for spam.
     */
    class ReportPoiTask
    /**
     * Initializes a new instance of the ReportPoiTask class.
     *
     * @param layout The layout where to report for.
     */
        (layout: HighlightDetailsLayout, poiId: String) : AsyncTask<Void, Void, Any>() {
        /**
         * Stores the layout where to report for.
         */
        private val layoutReference: WeakReference<HighlightDetailsLayout> =
            WeakReference<HighlightDetailsLayout>(layout)

        /**
         * Stores the POI id to report for.
         */
        private val poiId: String

        /**
         * Initializes a new instance of the ReportPoiTask class.
         *
         * @param layout The layout where to report for.
         */
        init {
            this.poiId = poiId
        }

        protected override fun doInBackground(vararg params: Void): Any? {
            // This runs on a background thread; the returned value is handed to onPostExecute on
            // the main thread.
            return TorrarexApi.apiInstance
                .request(TorrarexApi.GetEndpoint.PoisMarkAsSpam, "/$poiId")
        }

        override fun onPostExecute(result: Any?) {
            // The result is expected to be a JSONObject or null.
            val json = result as JSONObject?
            val layout: HighlightDetailsLayout? = layoutReference.get()
            // The task holds the layout only weakly; if the layout is gone by now, no dialog is
            // shown.
            if (layout != null) {
                // A null response shows no dialog at all.
                if (json != null) {
                    // A response without an "error" key counts as success, because optBoolean
                    // returns false for a missing key.
                    if (!json.optBoolean("error")) {
                        // The POI has been reported correctly
                        val builder = AlertDialog.Builder(layout.context)
                        builder.setTitle(R.string.report_success)
                        builder.setPositiveButton(android.R.string.ok, null)
                        builder.show()
                    } else {
                        // The POI has not been reported correctly
                        val builder = AlertDialog.Builder(layout.context)
                        builder.setTitle(R.string.error)
                        // The server's message is shown as it is.
                        builder.setMessage(json.optString("message"))
                        builder.setPositiveButton(android.R.string.ok, null)
                        builder.show()
                    }
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun showReportDialogFor(layout: HighlightDetailsLayout) = layout.showReportDialog()

        @JvmStatic
        fun openSlidePager(layout: HighlightDetailsLayout) = layout.openImageGallery()

        @JvmStatic
        fun showDialPortmasterDialog(layout: HighlightDetailsLayout) = layout.dialPortmaster()
    }
}
