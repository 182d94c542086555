package app.booking.model

import io.realm.RealmList
import io.realm.RealmObject
import org.json.JSONObject
import java.util.Date

/**
 * Kunde
 */
open class Customer : RealmObject() {

    open var id: String = ""
    open var userAuth: String = ""
    open var customerNumber: String = ""
    open var title: String = ""
    open var salutation: String = ""
    open var firstName: String = ""
    open var lastName: String = ""
    open var company: String = ""
    open var street: String = ""
    open var country: String = ""
    open var postCode: String = ""
    open var city: String = ""
    open var mlUsername: String = ""
    open var password: String = ""
    open var mlUserauth: String = ""
    open var offers: RealmList<Offer> = RealmList()
    open var contracts: RealmList<Contract> = RealmList()
    open var lastOffersUpdate: Date? = null
    open var lastContractsUpdate: Date? = null

    // The account picker's lines, and the logbook login's name for mlUserauth.
    val displayName get() = if (company.isEmpty()) "$firstName $lastName" else company
    val displayInfo get() = street
    val displayDetail get() = "$postCode $city"
    val torrarexUserAuth get() = mlUserauth
    // The catalogue order form reads the address under these names.
    val zipCode get() = postCode
    val countryCode get() = country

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

        offers = RealmList()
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
