/*
 * Shows and edits the title, description and author of the cruise held by the host
 * TorrarexDetailsActivity, and writes changes into Realm through a PoiRepository that lives from
 * onViewCreated to onDestroyView. Title and author are saved on pause, each only when it differs
 * from the stored value. After confirmation, the reset button runs syncCruiseFromContract, which
 * rebuilds the texts from the matching booking contract and empties crew and entries. For a cruise
 * with an end time it also starts CruiseUploadTask. That task posts the first upload page in the
 * background and, on success, clears the end time and tells the upload fragment.
 */
package app.torrarex.map

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.PoiRepository
import app.booking.model.Contract
import app.logbook.model.Voyage
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.activities.NavigationActivity
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import io.realm.Realm
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.SearchEditorActionListener

/**
 * A simple [Fragment] subclass.
 * Use the [CruiseDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CruiseDetailsFragment : Fragment() {
    /**
     * Set in onViewCreated; reading it earlier throws, and so does getCruise.
     */
    private lateinit var cruise: Voyage
    /**
     * Owns the Realm used for the fragment's writes; it is opened in onViewCreated and closed in
     * onDestroyView, so it must not be written through after the view is gone.
     */
    private lateinit var realmManager: PoiRepository

    override fun onDestroyView() {
        super.onDestroyView()
        realmManager.realm.close()
    }

    /**
     * Stores the edited trip title and author.
     */
    override fun onPause() {
        super.onPause()
        val editTextTitle: EditText = requireView().findViewById(R.id.editText_title)
        val tripTitle: String = editTextTitle.getText().toString()
        // Only a changed title opens a transaction, so pausing without edits writes nothing.
        if (tripTitle != cruise.name) {
            realmManager.realm.beginTransaction()
            cruise.name = tripTitle
            realmManager.realm.commitTransaction()
        }
        val editTextAuthor: EditText = requireView().findViewById(R.id.editText_author)
        val author: String = editTextAuthor.getText().toString()
        // The author field is stored in the cruise summary, in its own transaction.
        if (author != cruise.summary) {
            realmManager.realm.beginTransaction()
            cruise.summary = author
            realmManager.realm.commitTransaction()
        }
    }

    private fun syncCruiseFromContract() {
        // A separate default Realm is opened to read the contract and closed at the end of the
        // method, after its values have been copied into strings.
        val realm: Realm = Realm.getDefaultInstance()
        // The lookup compares the contract number as a string; with no match c is null, and the
        // null-safe reads below pass null into the title and description.
        val c: Contract? = realm.where(Contract::class.java).equalTo("contractNumber", cruise.contractNumber.toString()).findFirst()
        val title: String = NavigationActivity.buildDefaultCruiseTitle(context, c)
        val description: String = getString(
            R.string.default_cruise_description,
            c?.boatName,
            c?.statusText,
            c?.portName
        )
        val summary: String = NavigationActivity.formatInitials(c?.customers?.first())
        // One transaction overwrites the three texts and empties crew and entries together.
        realmManager.realm.beginTransaction()
        cruise.name = title
        cruise.notes = description
        cruise.summary = summary
        cruise.crew.clear()
        cruise.entries.clear()
        realmManager.realm.commitTransaction()
        // The fields are refreshed after the commit, so the next onPause finds equal values and
        // writes nothing again.
        val editTextTitle: EditText = requireView().findViewById(R.id.editText_title)
        editTextTitle.setText(title)
        val editTextDescription: EditText = requireView().findViewById(R.id.editText_description)
        editTextDescription.setText(description)
        val editTextAuthor: EditText = requireView().findViewById(R.id.editText_author)
        editTextAuthor.setText(summary)

        // Only a cruise that has an end time is uploaded again, using the first page built by the
        // upload fragment.
        if (cruise.endTime != null) {
            val crewJson: JSONObject = (context as TorrarexDetailsActivity).uploadFragment.getJsonPages()
                .get(0) as JSONObject
            CruiseUploadTask(this, crewJson).execute()
        }
        realm.close()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_torrarex_cruise_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast requires the fragment to be hosted by TorrarexDetailsActivity.
        cruise = (context as TorrarexDetailsActivity).cruise
        realmManager = PoiRepository()
        val scrollView: ScrollView = view.findViewById(R.id.scrollView)
        scrollView.setOnTouchListener(CruiseTouchListener(this))
        val editTextTitle: EditText = view.findViewById(R.id.editText_title)
        editTextTitle.setText(cruise.name)
        // The title field gets listener index 0 and the author field index 1.
        view.findViewById<EditText>(R.id.editText_title)
            .setOnEditorActionListener(SearchEditorActionListener(0, this))
        val editTextDescription: EditText = view.findViewById(R.id.editText_description)
        editTextDescription.setText(cruise.notes)
        view.findViewById<EditText>(R.id.editText_description)
            .setOnFocusChangeListener(DescriptionFocusListener(this, view))
        val editTextAuthor: EditText = view.findViewById(R.id.editText_author)
        editTextAuthor.setText(cruise.summary)
        view.findViewById<EditText>(R.id.editText_author)
            .setOnEditorActionListener(SearchEditorActionListener(1, this))
        val resetButton: ConstraintLayout = view.findViewById(R.id.layout_reset_trip)
        resetButton.setOnClickListener(ResetTripClickListener(this))
    }

    /**
     * Uploads the reset cruise. The fragment is only held through a [WeakReference].
     */
    private class CruiseUploadTask(fragment: CruiseDetailsFragment, json: JSONObject) :
        AsyncTask<Void?, Void?, Any?>() {
        /**
         * Held weakly so the task does not keep a destroyed fragment alive; each callback returns
         * early once it is gone.
         */
        private val fragmentReference: WeakReference<CruiseDetailsFragment>
        private val json: JSONObject
        private val params: HashMap<String, String>
        private val dateFormat: SimpleDateFormat

        init {
            fragmentReference = WeakReference(fragment)
            this.json = json
            params = HashMap()
            // Produces a 14-digit timestamp without separators, formatted with US digits.
            dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        }

        override fun doInBackground(vararg voids: Void?): Any? {
            // Runs on a background thread; params have already been filled by onPreExecute on the
            // main thread.
            return TorrarexApi.apiInstance.postJson(
                TorrarexApi.PostEndpoint.CruiseUpload,
                "",
                json, params
            )
        }

        override fun onPostExecute(result: Any?) {
            val json: JSONObject? = result as JSONObject?
            val fragment: CruiseDetailsFragment = fragmentReference.get() ?: return
            // A null result shows the no-internet dialog, a JSON with a true error flag shows its
            // message, and a missing or false flag counts as success.
            if (json != null) {
                if (!json.optBoolean("error")) {
                    // set endTime to null. don't delete the cruise
                    val realmManager = PoiRepository()
                    // The end time is cleared through a repository opened and closed just for this
                    // write.
                    val cruise: Voyage = getCruise(fragment)
                    realmManager.realm.beginTransaction()
                    cruise.endTime = null
                    realmManager.realm.commitTransaction()
                    realmManager.realm.close()
                    // A fragment that has left its activity meanwhile shows nothing more.
                    if (fragment.context == null) return
                    (fragment.context as TorrarexDetailsActivity).uploadFragment.onCruiseUploaded()
                } else {
                    if (fragment.context == null) return
                    val alertDialog: AlertDialog.Builder =
                        AlertDialog.Builder(fragment.context!!)
                    alertDialog.setTitle(R.string.error)
                    // Shows the message field sent by the server.
                    alertDialog.setMessage(json.optString("message"))
                    alertDialog.setPositiveButton(android.R.string.ok, null)
                    alertDialog.show()
                }
            } else {
                if (fragment.context == null) return
                val alertDialog: AlertDialog.Builder =
                    AlertDialog.Builder(fragment.context!!)
                alertDialog.setTitle(R.string.error)
                alertDialog.setMessage(R.string.error_no_internet)
                alertDialog.setPositiveButton(android.R.string.ok, null)
                alertDialog.show()
            }
            // Reached only while the fragment is still attached, since every branch above returns
            // when its context is null.
            val progressBar: ProgressBar =
                fragment.requireView().findViewById(R.id.progressBar_reset_trip)
            progressBar.setVisibility(View.INVISIBLE)
        }

        override fun onPreExecute() {
            val fragment: CruiseDetailsFragment = fragmentReference.get() ?: return
            val progressBar: ProgressBar =
                fragment.requireView().findViewById(R.id.progressBar_reset_trip)
            progressBar.setVisibility(View.VISIBLE)

            // add additional parameters to the post request
            params["uuid"] = getCruise(fragment).uuid
            params["timestamp"] = dateFormat.format(Date())
            // last page
            params["page"] = "last"
        }
    }

    /**
     * The activity builds the tab through this name.
     */
    object Factory {
        @JvmStatic
        fun newInstance(): CruiseDetailsFragment = CruiseDetailsFragment.newInstance()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CruiseDetailsFragment {
            // The argument bundle stays empty; all state comes from the host activity in
            // onViewCreated.
            val args = Bundle()
            val fragment = CruiseDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Give the nested task and the listeners access to the private fields; both throw if
         * called before onViewCreated.
         */
        @JvmStatic
        fun getCruise(cruiseDetailsFragment: CruiseDetailsFragment): Voyage {
            return cruiseDetailsFragment.cruise
        }

        @JvmStatic
        fun getRealmManager(cruiseDetailsFragment: CruiseDetailsFragment): PoiRepository {
            return cruiseDetailsFragment.realmManager
        }

        /**
         * Entry point for ResetConfirmListener, which runs the private sync once the user
         * confirms.
         */
        internal fun reloadCruiseFromContract(fragment: CruiseDetailsFragment) {
            fragment.syncCruiseFromContract()
        }
    }
}
