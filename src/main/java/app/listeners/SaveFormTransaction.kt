/*
 * Realm transaction that writes the order form's current input into the listener's Customer. It
 * sets the given salutation, the text of the name, street, zip and city fields, and a country
 * code. It reads the views directly, so it relies on being executed from the click handler that
 * owns them.
 */
package app.listeners

import android.widget.EditText
import android.widget.Spinner
import app.ViewIds
import de.lordenor.masteryachting.activities.CatalogOrderActivity
import io.realm.Realm

class SaveFormTransaction(private val form: OrderFormClickListener, private val salutation: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val order = form.order
        order.salutation = salutation
        order.firstName = form.view.findViewById<EditText>(ViewIds.editText_first_name).text.toString()
        order.lastName = form.view.findViewById<EditText>(ViewIds.editText_last_name).text.toString()
        order.street = form.view.findViewById<EditText>(ViewIds.editText_street).text.toString()
        order.postCode = form.view.findViewById<EditText>(ViewIds.editText_zip).text.toString()
        order.city = form.view.findViewById<EditText>(ViewIds.editText_city).text.toString()

        val countries = CatalogOrderActivity.getCountryCodes(form.activity)
        val country = form.view.findViewById<Spinner>(ViewIds.spinner_country)
        // The spinner position indexes the country code list, so both must list countries in the
        // same order. The listener's validation has already rejected position -1.
        order.country = countries[country.selectedItemPosition]
    }
}
