package app.booking.model

import io.realm.RealmList
import io.realm.RealmObject
import org.json.JSONObject
import java.util.Date

/**
 * Kunde
 */
open class Customer : RealmObject() {

    var id: String
    var userAuth: String
    var customerNumber: String
    var title: String
    var salutation: String
    var firstName: String
    var lastName: String
    var company: String
    var street: String
    var country: String
    var postCode: String
    var city: String
    var mlUsername: String
    var password: String
    var mlUserauth: String
    var documents: RealmList<Offer>
    var contracts: RealmList<Contract>
    var documentsDate: Date? = null
    var updatedDate: Date? = null

    /**
     * Every non-null field starts empty, so an instance created without data is still complete.
     */
    init {
        // construct 'empty value'
        id           = ""
        userAuth     = ""
        customerNumber = ""
        title        = ""
        salutation   = ""
        firstName    = ""
        lastName     = ""
        company      = ""
        street       = ""
        country      = ""
        postCode     = ""
        city         = ""
        mlUsername   = ""
        password     = ""
        mlUserauth   = ""

        documents = RealmList()
        // liste der kundenvertäge
        contracts = RealmList()
    }

    /**
     * Overwrites the address fields from the nested "address" object. A missing key gives an empty
     * string, not the previous value. id and the lists are left untouched.
     */
    fun readAddress(jsonObject: JSONObject) {
        // address
        val address = jsonObject.optJSONObject("address")
        userAuth     = address.optString("userAuth")
        customerNumber = address.optString("customerNumber")
        title        = address.optString("title")
        salutation   = address.optString("salutation")
        firstName    = address.optString("firstName")
        lastName     = address.optString("lastName")
        company      = address.optString("company")
        street       = address.optString("street")
        country      = address.optString("country")
        postCode     = address.optString("postCode")
        city         = address.optString("city")
        // These three keys use underscores, unlike the camelCase keys above.
        mlUsername   = address.optString("ml_username")
        password     = address.optString("ml_password")
        mlUserauth   = address.optString("ml_userauth")

    }
}
