/*
 * Realm transaction that replaces a customer's contracts with those parsed from a JSON array,
 * copies each one into the realm and stamps lastContractsUpdate; a null array just empties the
 * list.
 */
package app.booking.model

import io.realm.Realm
import org.json.JSONArray
import java.util.Date

class CustomerContractsCallback(private val customer: Customer, private val contractsArray: JSONArray?) : Realm.Transaction {

    override fun execute(realm: Realm) {
        customer.contracts.clear()
        if(contractsArray != null) {
            for(i in 0 until contractsArray.length())
                customer.contracts.add( realm.copyToRealmOrUpdate(Contract(contractsArray.optJSONObject(i))))
        }
        customer.lastContractsUpdate = Date()
    }
}
