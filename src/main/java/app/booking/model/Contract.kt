package app.booking.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Buchungsauftrag
 */
open class Contract : RealmObject {

    val customers: RealmResults<Customer>? = null

    open var id: String = ""
    open var contractNumber: String = ""
    var boatName: String? = null
    var type: String? = null
    var base: String? = null
    var area: String? = null
    var port: String? = null
    var checkInCode: String? = null
    var contractCode: String? = null
    var areaName: String? = null
    var portName: String? = null
    open var baseName: String = ""
    open var boatType: String = ""
    open var checkInDate: Date = Date()
    open var checkInLocation: String = ""
    open var checkOutDate: Date = Date()
    open var checkOutLocation: String = ""
    var conditionsOnCheckOut: String? = null
    var equipment: String? = null
    var agentName: String? = null
    var agentEmail: String? = null
    var agentPhone: String? = null
    var agentPicture: String? = null
    var syncDate: Date? = null
    open var statusText: String = ""
    var statusCode: String? = null
    var contractDoc: String? = null
    var crewList: String? = null
    var driversLicense: String? = null
    var bordPass: String? = null
    var experience: String? = null
    var agent: Agent? = null
    open var members: RealmList<CrewMember> = RealmList()
    var address: Address2? = null
    var statusDate: Date? = null
    var updateDate: Date? = null
    var contractDate: Date? = null
    var completedDate: Date? = null

    // Other screens read these fields under the names below.
    val number get() = contractNumber
    val contractId get() = id
    val location get() = checkInLocation
    val startDate get() = checkInDate
    val endDate get() = checkOutDate
    val boatId get() = boatName
    val baseId get() = base
    val checkinId get() = checkInCode
    val areaId get() = area
    val portId get() = port
    val boatModel get() = boatType
    val yachtModel get() = boatType
    val yachtName get() = boatName
    val regionName get() = areaName
    val region get() = areaName
    val crew get() = customers
    val detailsUpdatedAt get() = statusDate
    val crewlistUpdatedAt get() = updateDate
    val historyUpdatedAt get() = contractDate
    val transferUpdatedAt get() = completedDate
    val revisionId get() = base
    val emergencyNumbersId get() = checkInCode
    val primaryDetail get() = boatName
    val secondaryDetail get() = boatType
    // The crew member marked "S" (skipper) by first and last name.
    val skipperName get() = members.firstOrNull { it.skipper == "S" }?.let { it.firstName + " " + it.lastName }.orEmpty()

    companion object {
        /**
         * Shared SimpleDateFormat instances keep parse state, so they must not be used from
         * several threads at once. Both use the device's default locale.
         */
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateFormat     = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * Runs before either constructor body, so both start from these defaults and the JSON
     * constructor then overwrites them.
     */
    init {
        // construct 'empty value'
        id           = ""
        contractNumber = ""
        baseName     = ""
        boatType     = ""
        checkInDate  = Date()
        checkInLocation = ""
        checkOutDate = Date()
        checkOutLocation = ""
        statusText   = ""
        // Crew
        members = RealmList()
    }

    /**
     * The no-argument constructor leaves the contract with the empty defaults from init.
     */
    constructor()

    /**
     * Reads only the summary: id, number, base name, boat type, travel data and status. The other
     * detail fields stay null until ContractDetailsCallback fills them.
     */
    constructor(jsonObject: JSONObject) {

        val contractObj = jsonObject.optJSONObject("contract")
        id           = contractObj.optString("id")
        contractNumber = contractObj.optString("contractNumber")

        val names = jsonObject.optJSONObject("names")
        baseName     = names.optString("baseName")
        boatType     = names.optString("boatType")


        val travel = jsonObject.optJSONObject("travel")
           // Both dates must match yyyy-MM-dd HH:mm:ss, or parse throws.
           checkInDate = dateTimeFormat.parse(travel.optString("checkInDate"))
        checkInLocation = travel.optString("checkInLocation")
        checkOutDate = dateTimeFormat.parse(travel.optString("checkOutDate"))
        checkOutLocation = travel.optString("checkOutLocation")
        statusText   = jsonObject.optString("statusText")

    }

    fun loadMembers(membersArray: JSONArray) {
        // replaces the crew inside a transaction on this object's realm
        realm.executeTransaction(MembersCallback(this, membersArray))
    }
}
