/*
 * Shows three catalogs as a grid of cards that the user taps to select, then sends an order for
 * the selected ones. submitOrder checks that a catalog is selected and reads the email and address
 * id from private login preferences. It then loads the matching Customer from Realm. If every
 * address field is filled, it builds a JSON order and starts SendOrderTask, which shows the
 * progress bar, posts the order in the background and reports success or the server's message.
 * Otherwise it opens a prefilled form dialog whose OK button is handled by OrderFormClickListener.
 */
package de.lordenor.masteryachting.activities

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ApiClient
import app.ViewIds
import app.listeners.CatalogOrderClickListener
import app.listeners.ItemFieldSelector
import app.listeners.OrderFormClickListener
import app.booking.model.Customer
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.utils.GridAutofitLayoutManager
import io.realm.Realm
import java.lang.ref.WeakReference
import org.json.JSONObject

class CatalogOrderActivity : AppCompatActivity() {
    /**
     * The adapter reads and toggles the selected flags in this list, and submitOrder reads indices
     * 0, 1 and 2 as the masteryachting, sunsail and moorings keys, so adding or reordering entries
     * here must be matched there.
     */
    private val catalogs = ArrayList<Catalog>()
    // Country codes in the order of the country spinner entries
    private val countryCodes = listOf("D", "A", "CH", "-", "AL", "RA", "AUS", "BRN", "B", "BOL", "BR", "RCH", "HR", "DK", "DOM", "ES", "EC", "FIN", "F", "GR",
        "GB", "GCA", "HK", "IND", "RI", "IRL", "IS", "IL", "I", "J", "JOR", "CDN", "CO", "KWT", "LV", "RL", "LT", "L", "MAL", "M", "MEX", "NZ", "NL", "NA", "N",
        "PK", "PA", "PY", "PE", "RP", "PL", "P", "RO", "RUS", "KSA", "S", "SCG", "SGP", "SLO", "E", "CL", "ZA", "ROK", "SME", "RC", "THA", "CZ", "TR", "H", "ROU",
        "USA", "YV", "UAE", "VN", "CY")
    private lateinit var adapter: CatalogAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catalog_order)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.catalog_order)

        // Catalogs are added before the adapter is created, so the first layout already sees all
        // three; each starts unselected.
        var name = getString(R.string.catalog_masteryachting)
        catalogs.add(Catalog(R.drawable.katalog_masteryachting, name, false))
        name = getString(R.string.catalog_sunsail)
        catalogs.add(Catalog(R.drawable.katalog_sunsail, name, false))
        name = getString(R.string.catalog_moorings)
        catalogs.add(Catalog(R.drawable.katalog_moorings, name, false))

        adapter = CatalogAdapter()
        findViewById<RecyclerView>(ViewIds.recyclerView_catalogs).let {
            // Converts 192 dp to pixels for the grid layout manager, e.g. 192 × density 2.0 = 384
            // px.
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 192f, resources.displayMetrics).toInt()
            it.layoutManager = GridAutofitLayoutManager(this, size)
            it.adapter = adapter
        }

        // The order button passes the activity itself to CatalogOrderClickListener, which receives
        // the click.
        findViewById<Button>(ViewIds.button_order).setOnClickListener(CatalogOrderClickListener(this))

        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar_order)
        // Tints the spinning drawable white; SendOrderTask later toggles the bar's visibility.
        progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    /**
     * The order JSON comes in through the constructor, so execute() is called with no arguments
     * and the params passed to doInBackground go unused.
     */
    class SendOrderTask(activity: CatalogOrderActivity, val jsonObject: JSONObject) : AsyncTask<JSONObject, Void, JSONObject?>() {

        /**
         * A weak reference keeps the task from holding the activity alive; if the activity is gone
         * when a callback runs, that callback returns without touching the UI.
         */
        private val activityReference = WeakReference<CatalogOrderActivity>(activity)

        override fun onPreExecute() {
            val activity = activityReference.get() ?: return

            val progressBar = activity.findViewById<ProgressBar>(ViewIds.progressBar_order)
            progressBar.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: JSONObject?): JSONObject {
            // Runs on a background thread and returns ApiClient's response object as the task
            // result.
            return ApiClient.post(ApiClient.PostPath.MessagesOrderCatalog, null, this.jsonObject)
        }

        override fun onPostExecute(json: JSONObject?) {
            val activity = activityReference.get() ?: return

            val progressBar = activity.findViewById<ProgressBar>(ViewIds.progressBar_order)
            progressBar.visibility = View.GONE

            // A response with error false shows the success dialog, and any other response shows
            // the server's message; getBoolean and getString throw if those keys are missing.
            if (json != null) {
                if (!json.getBoolean("error")) {
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.catalog_order_successful)
                        setPositiveButton(android.R.string.ok, null)
                        show()
                    }
                } else {
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.error)
                        setMessage(json.getString("message"))
                        setPositiveButton(android.R.string.ok, null)
                        show()
                    }
                }
            }
        }
    }

    /**
     * Inner class so it can read the activity's catalogs list and resources directly.
     */
    private inner class CatalogAdapter : RecyclerView.Adapter<CatalogAdapter.CatalogViewHolder>() {

        override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
            val catalog = catalogs[position]

            ContextCompat.getDrawable(this@CatalogOrderActivity, catalog.drawableId)?.let {
                // Cards for portrait or square images get a fixed 200 dp height, and wider images
                // get a fixed 176 dp width.
                if (it.intrinsicHeight >= it.intrinsicWidth) {
                    holder.cardView.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics).toInt()
                } else {
                    holder.cardView.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 176f, resources.displayMetrics).toInt()
                }
            }
            holder.imageView.setImageResource(catalog.drawableId)
            holder.checkBox.text = catalog.name
            // The checkbox is set from the model on every bind, so recycled views show the right
            // selection.
            holder.checkBox.isChecked = catalog.selected
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_catalog, parent, false)
            return CatalogViewHolder(v)
        }

        override fun getItemCount(): Int {
            return catalogs.size
        }

        inner class CatalogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            val cardView: CardView = itemView.findViewById(ViewIds.card_view)
            val imageView: ImageView = itemView.findViewById(ViewIds.imageView)
            val checkBox: CheckBox = itemView.findViewById(ViewIds.checkBox)

            init {
                itemView.setOnClickListener(this)
            }

            override fun onClick(v: View?) {
                // Flips the model flag first and then mirrors it on the checkbox, keeping catalogs
                // as the state that submitOrder reads.
                val catalog = catalogs[adapterPosition]
                catalog.selected = !catalog.selected
                checkBox.isChecked = catalog.selected
            }
        }
    }

    /**
     * selected is a var because taps toggle it in place; drawableId is also used to measure the
     * image's shape when binding.
     */
    data class Catalog(val drawableId: Int, val name: String, var selected: Boolean)

    companion object {
        fun submitOrder(catalogOrderActivity: CatalogOrderActivity) {
            // Maps each catalog through ItemFieldSelector and continues only if any result is
            // true; otherwise the final branch asks for at least one catalog.
            if (catalogOrderActivity.catalogs.asSequence().map(ItemFieldSelector).contains(true)) {
                val sharedPrefs =
                    catalogOrderActivity.getSharedPreferences(catalogOrderActivity.getString(R.string.preference_login_data), Context.MODE_PRIVATE)
                // If either value is missing from the login preferences, the method ends without
                // showing any dialog.
                val email = sharedPrefs.getString("email", null)
                val addressId = sharedPrefs.getString("address_id", null)
                if (email != null && addressId != null) {
                    // Opened here and closed separately in each of the three branches below.
                    val realm = Realm.getDefaultInstance()
                    val address = realm.where(Customer::class.java).equalTo("id", addressId).findFirst()
                    if (address != null) {
                        // All seven address fields must be non-empty to order directly; a single
                        // empty field sends the user to the completion form instead.
                        if (address.salutation.isNotEmpty()
                            && address.firstName.isNotEmpty()
                            && address.lastName.isNotEmpty()
                            && address.street.isNotEmpty()
                            && address.zipCode.isNotEmpty()
                            && address.city.isNotEmpty()
                            && address.countryCode.isNotEmpty()
                        ) {
                            val jsonObject = JSONObject().apply {
                                put("salutation", address.salutation)
                                put("firstname", address.firstName)
                                put("lastname", address.lastName)
                                put("street", address.street)
                                put("zipCode", address.zipCode)
                                put("city", address.city)
                                put("countryCode", address.countryCode)
                                put("email", email)
                                // Indices 0 to 2 follow the insertion order in onCreate.
                                put("masteryachting", catalogOrderActivity.catalogs[0].selected)
                                put("sunsail", catalogOrderActivity.catalogs[1].selected)
                                put("moorings", catalogOrderActivity.catalogs[2].selected)
                            }

                            // The JSON already holds the address strings, so the realm is closed
                            // right after the task starts.
                            CatalogOrderActivity.SendOrderTask(catalogOrderActivity, jsonObject).execute()
                            realm.close()
                        } else {
                            // Let the user complete the address before ordering
                            val form = View.inflate(catalogOrderActivity, R.layout.dialog_missing_info, null)

                            // Only the values Herr, Frau and Firma preselect a radio button; any
                            // other salutation leaves the group unchecked.
                            if (address.salutation == "Herr") {
                                form.findViewById<RadioGroup>(ViewIds.radioGroup_salutation).check(R.id.radioButton_male)
                            } else if (address.salutation == "Frau") {
                                form.findViewById<RadioGroup>(ViewIds.radioGroup_salutation).check(R.id.radioButton_female)
                            } else if (address.salutation == "Firma") {
                                form.findViewById<RadioGroup>(ViewIds.radioGroup_salutation).check(R.id.radioButton_company)
                            }
                            form.findViewById<EditText>(ViewIds.editText_first_name).setText(address.firstName)
                            form.findViewById<EditText>(ViewIds.editText_last_name).setText(address.lastName)
                            form.findViewById<EditText>(ViewIds.editText_street).setText(address.street)
                            form.findViewById<EditText>(ViewIds.editText_zip).setText(address.zipCode)
                            form.findViewById<EditText>(ViewIds.editText_city).setText(address.city)

                            // Spinner position equals the index in countryCodes, e.g. code A gives
                            // position 1. An unknown code gives -1, which leaves the spinner as it
                            // is and reveals the invalid-country view.
                            val countryCodeIdx = catalogOrderActivity.countryCodes.indexOf(address.countryCode)
                            if (countryCodeIdx != -1) {
                                form.findViewById<Spinner>(ViewIds.spinner_country).setSelection(countryCodeIdx)
                            } else {
                                val tv = form.findViewById<View>(ViewIds.view_invalid_country)
                                tv.visibility = View.VISIBLE
                            }

                            val alertDialog = AlertDialog.Builder(catalogOrderActivity).apply {
                                setTitle(R.string.missing_information)
                                setView(form)
                                setPositiveButton(android.R.string.ok, null)
                                setNegativeButton(android.R.string.cancel, null)
                            }.create()

                            // getButton returns the button only after show(). Setting the button's
                            // own listener replaces the dialog's built-in handler, so OK no longer
                            // dismisses automatically and OrderFormClickListener decides what
                            // happens.
                            alertDialog.show()
                            val button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            button.setOnClickListener(OrderFormClickListener(catalogOrderActivity, form, address, alertDialog))
                            realm.close()
                        }
                    } else {
                        realm.close()
                    }
                }
            } else {
                AlertDialog.Builder(catalogOrderActivity).apply {
                    setTitle(R.string.choose_at_least_1_catalog)
                    setPositiveButton(android.R.string.ok, null)
                    show()
                }
            }
        }

        /**
         * Gives code outside the activity read access to the private countryCodes list.
         */
        fun getCountryCodes(activity: CatalogOrderActivity) = activity.countryCodes
    }
}
