/*
 * Realm transaction that builds a new Agent from JSON, attaches it to the contract and stamps
 * contractDate, which historyUpdatedAt reads.
 */
package app.booking.model

import io.realm.Realm
import org.json.JSONObject
import java.util.Date

class AgentCallback(private val contract: Contract, private val json: JSONObject) : Realm.Transaction {
    override fun execute(realm: Realm) {
        contract.agent = realm.createObjectFromJson(Agent::class.java, json)
        contract.contractDate = Date()
    }
}
