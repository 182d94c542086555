/*
 * Realm transaction that fills a contract's detail fields from one JSON reply and stamps
 * statusDate, which is read as detailsUpdatedAt. Values come from the nested objects id, names,
 * travel, agent and documents, plus a few top-level keys. optString turns missing keys into empty
 * strings, so the nullable fields end up empty rather than null.
 */
package app.booking.model

import io.realm.Realm
import org.json.JSONObject
import java.util.Date

class ContractDetailsCallback(private val contract: Contract, private val json: JSONObject) : Realm.Transaction
{
    override fun execute(realm: Realm) {
        // The id object holds the boat, type, base, area, port, check-in and contract codes, not a
        // single id.
        val id = json.optJSONObject("id")
        contract.boatName        = id.optString("boat")
        contract.type            = id.optString("type")
        contract.base            = id.optString("base")
        contract.area            = id.optString("area")
        contract.port            = id.optString("port")
        contract.checkInCode     = id.optString("checkin")
        contract.contractCode    = id.optString("contract")

        val names = json.optJSONObject("names")
        contract.areaName        = names.optString("areaName")
        contract.portName        = names.optString("portName")
        // These two fields and the travel fields repeat what the JSON constructor set, so a
        // details reply overwrites the summary.
        contract.baseName        = names.optString("baseName")
        contract.boatType        = names.optString("boatType")

        val travel = json.optJSONObject("travel")
        contract.checkInDate          = Contract.dateTimeFormat.parse(travel.optString("checkInDate"))
        contract.checkInLocation      = travel.optString("checkInLocation")
        contract.checkOutDate         = Contract.dateTimeFormat.parse(travel.optString("checkOutDate"))
        contract.checkOutLocation     = travel.optString("checkOutLocation")
        contract.conditionsOnCheckOut = travel.optString("conditionsOnCheckOut")
        contract.equipment            = travel.optString("equipment")

        val agent                = json.optJSONObject("agent")
        contract.agentName       = agent.optString("name")
        contract.agentEmail      = agent.optString("email")
        contract.agentPhone      = agent.optString("phone")
        contract.agentPicture    = agent.optString("picture")

        // The reply's contractDate key feeds syncDate through the date-only format; the
        // contractDate field itself is set by AgentCallback.
        contract.syncDate = Contract.dateFormat.parse(json.optString("contractDate"))
        contract.statusText = json.optString("statusText")
        contract.statusCode = json.optString("statusCode")
        val documents = json.optJSONObject("documents")
        contract.contractDoc = documents.optString("contract")
        contract.crewList = documents.optString("crewList")
        contract.driversLicense = documents.optString("driversLicense")
        contract.bordPass = documents.optString("bordPass")
        contract.experience = documents.optString("experience")

        contract.statusDate = Date()

    }
}
