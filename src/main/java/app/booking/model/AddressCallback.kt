/*
 * Realm transaction that builds a new Address2 from JSON, attaches it to the contract and stamps
 * completedDate, which transferUpdatedAt reads.
 */
package app.booking.model

import io.realm.Realm
import org.json.JSONObject
import java.util.Date

class AddressCallback(private val contract: Contract, private val json: JSONObject) : Realm.Transaction {
    override fun execute(realm: Realm) {
        contract.address = realm.createObjectFromJson(Address2::class.java, json)
        contract.completedDate = Date()
    }
}
