/*
 * Stores one customer account as a Realm row. readAddress copies the profile from a JSON reply,
 * CustomerContractsCallback rebuilds the contracts list and stamps lastContractsUpdate, and the
 * display properties feed the account picker and the order form. The backtick accessors at the end
 * map the realm field names onto the Kotlin properties. For ml_username, ml_password and
 * ml_userauth, the stored names differ from the property names.
 */
package app.booking.model

import app.model2.AddressRealmProxyInterface
import io.realm.RealmList
import io.realm.RealmObject
import org.json.JSONObject
import java.util.Date

/**
 * Kunde
 */
open class Customer : RealmObject(), AddressRealmProxyInterface {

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
    /**
     * Cleared and refilled in full by CustomerContractsCallback rather than merged.
     */
    open var contracts: RealmList<Contract> = RealmList()
    open var lastOffersUpdate: Date? = null
    open var lastContractsUpdate: Date? = null

    // The account picker's lines, and the logbook login's name for mlUserauth.
    val displayName get() = if (company.isEmpty()) "$firstName $lastName" else company
    val displayInfo get() = street
    /**
     * Joins the post code and city with one space, so when both are empty the result is a single
     * space.
     */
    val displayDetail get() = "$postCode $city"
    val torrarexUserAuth get() = mlUserauth
    // The catalogue order form reads the address under these names.
    val zipCode get() = postCode
    val countryCode get() = country

    /**
     * Runs before any constructor body; readAddress leaves id untouched, so id keeps whatever
     * value it already had.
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
     * Copies every profile field except id from the nested address object and overwrites earlier
     * values; optString turns missing keys into empty strings. The JSON keys ml_username,
     * ml_password and ml_userauth go to mlUsername, password and mlUserauth. Call it inside a
     * Realm write transaction when the customer is managed.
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
        mlUsername   = address.optString("ml_username")
        // The property is named password, but the JSON key is ml_password.
        password     = address.optString("ml_password")
        mlUserauth   = address.optString("ml_userauth")

    }

    // The row accessors that Realm's build step gives each model; a managed proxy overrides them.
    override fun `realmGet$id`(): String = id
    override fun `realmSet$id`(value: String) { id = value }
    override fun `realmGet$userAuth`(): String = userAuth
    override fun `realmSet$userAuth`(value: String) { userAuth = value }
    override fun `realmGet$customerNumber`(): String = customerNumber
    override fun `realmSet$customerNumber`(value: String) { customerNumber = value }
    override fun `realmGet$title`(): String = title
    override fun `realmSet$title`(value: String) { title = value }
    override fun `realmGet$salutation`(): String = salutation
    override fun `realmSet$salutation`(value: String) { salutation = value }
    override fun `realmGet$firstName`(): String = firstName
    override fun `realmSet$firstName`(value: String) { firstName = value }
    override fun `realmGet$lastName`(): String = lastName
    override fun `realmSet$lastName`(value: String) { lastName = value }
    override fun `realmGet$company`(): String = company
    override fun `realmSet$company`(value: String) { company = value }
    override fun `realmGet$street`(): String = street
    override fun `realmSet$street`(value: String) { street = value }
    override fun `realmGet$country`(): String = country
    override fun `realmSet$country`(value: String) { country = value }
    override fun `realmGet$postCode`(): String = postCode
    override fun `realmSet$postCode`(value: String) { postCode = value }
    override fun `realmGet$city`(): String = city
    override fun `realmSet$city`(value: String) { city = value }
    override fun `realmGet$ml_username`(): String = mlUsername
    override fun `realmSet$ml_username`(value: String) { mlUsername = value }
    /**
     * The realm name ml_password is backed by the password property.
     */
    override fun `realmGet$ml_password`(): String = password
    override fun `realmSet$ml_password`(value: String) { password = value }
    override fun `realmGet$ml_userauth`(): String = mlUserauth
    override fun `realmSet$ml_userauth`(value: String) { mlUserauth = value }
    /**
     * The list accessors return the same RealmList instance that the property holds.
     */
    override fun `realmGet$offers`(): RealmList<Offer> = offers
    override fun `realmSet$offers`(value: RealmList<Offer>) { offers = value }
    override fun `realmGet$contracts`(): RealmList<Contract> = contracts
    override fun `realmSet$contracts`(value: RealmList<Contract>) { contracts = value }
    override fun `realmGet$lastOffersUpdate`(): Date? = lastOffersUpdate
    override fun `realmSet$lastOffersUpdate`(value: Date?) { lastOffersUpdate = value }
    override fun `realmGet$lastContractsUpdate`(): Date? = lastContractsUpdate
    override fun `realmSet$lastContractsUpdate`(value: Date?) { lastContractsUpdate = value }
}
