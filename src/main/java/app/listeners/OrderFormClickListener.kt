/*
 * Validates the customer address form shown in a dialog and, if it passes, saves the form and
 * submits the catalog order. On click it first clears all earlier error marks and then checks the
 * salutation, the name, street, zip and city fields, and the country. It returns early if any
 * check failed. Otherwise it maps the checked radio button to a salutation string and has
 * SaveFormTransaction copy the form into the Customer. It then dismisses the dialog and calls
 * submitOrder. The view, order and activity fields are public because SaveFormTransaction reads
 * them.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import app.ViewIds
import androidx.appcompat.app.AlertDialog
import app.booking.model.Customer
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.activities.CatalogOrderActivity
import io.realm.Realm

class OrderFormClickListener(val activity: CatalogOrderActivity,
                             val view: View,
                             val order: Customer,
                             val dialog: AlertDialog)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        var isValid = true

        // reset errors
        view.findViewById<RadioGroup>(ViewIds.radioGroup_salutation).setBackgroundResource(0)
        view.findViewById<EditText>(ViewIds.editText_first_name).error = null
        view.findViewById<EditText>(ViewIds.editText_last_name).error = null
        view.findViewById<EditText>(ViewIds.editText_street).error = null
        view.findViewById<EditText>(ViewIds.editText_zip).error = null
        view.findViewById<EditText>(ViewIds.editText_city).error = null
        // Clearing every mark first means only the fields that fail this pass stay flagged.
        view.findViewById<View>(ViewIds.view_invalid_country).visibility = View.GONE

        // validate
        val radioGroup = view.findViewById<RadioGroup>(ViewIds.radioGroup_salutation)
        // A checked ID of -1 means no salutation button is checked.
        if (radioGroup.checkedRadioButtonId == -1) {
            view.findViewById<RadioGroup>(ViewIds.radioGroup_salutation).setBackgroundResource(R.drawable.border_invalid_entry)
            isValid = false
        }
        if (view.findViewById<EditText>(ViewIds.editText_first_name).length() == 0) {
            view.findViewById<EditText>(ViewIds.editText_first_name).error = activity.getString(R.string.required_field)
            isValid = false
        }
        if (view.findViewById<EditText>(ViewIds.editText_last_name).length() == 0) {
            view.findViewById<EditText>(ViewIds.editText_last_name).error = activity.getString(R.string.required_field)
            isValid = false
        }

        if (view.findViewById<EditText>(ViewIds.editText_street).length() == 0) {
            view.findViewById<EditText>(ViewIds.editText_street).error = activity.getString(R.string.required_field)
            isValid = false
        }
        if (view.findViewById<EditText>(ViewIds.editText_zip).length() == 0) {
            view.findViewById<EditText>(ViewIds.editText_zip).error = activity.getString(R.string.required_field)
            isValid = false
        }
        if (view.findViewById<EditText>(ViewIds.editText_city).length() == 0) {
            view.findViewById<EditText>(ViewIds.editText_city).error = activity.getString(R.string.required_field)
            isValid = false
        }

        val selectedCountryPosition = view.findViewById<Spinner>(ViewIds.spinner_country).selectedItemPosition

        // Both position -1 (nothing selected) and position 3 are rejected and show the
        // invalid-country marker.
        if (selectedCountryPosition == -1 || selectedCountryPosition == 3) {
            view.findViewById<View>(ViewIds.view_invalid_country).visibility = View.VISIBLE
            isValid = false
        }

        // Every check runs before this return, so all invalid fields are marked at once rather
        // than one per tap.
        if (!isValid) return

        // save
        var salutation = ""
        val selectedSalutationId = view.findViewById<RadioGroup>(ViewIds.radioGroup_salutation).checkedRadioButtonId

        // If the checked ID matches none of the three buttons, the salutation stays an empty
        // string.
        if (selectedSalutationId == view.findViewById<RadioButton>(ViewIds.radioButton_male).id) {
            salutation = "Herr"
        } else if (selectedSalutationId == view.findViewById<RadioButton>(ViewIds.radioButton_female).id) {
            salutation = "Frau"
        } else if (selectedSalutationId == view.findViewById<RadioButton>(ViewIds.radioButton_company).id) {
            salutation = "Firma"
        }

        // The save runs synchronously on the default instance, so the Customer is updated before
        // the order is submitted below.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(SaveFormTransaction(this, salutation))
        realm.close()

        // send order
        dialog.dismiss()
        // Called only after the save transaction has run and the dialog has been dismissed.
        CatalogOrderActivity.submitOrder(activity)
    }
}
