/*
 * Realm transaction, run by Contract.loadMembers, that replaces the crew with members created or
 * updated from each JSON object and then stamps updateDate.
 */
package app.booking.model

import io.realm.Realm
import org.json.JSONArray
import java.util.Date

class MembersCallback(private val contract: Contract, private val membersArray: JSONArray) : Realm.Transaction
{
    override fun execute(realm: Realm) {
        contract.members.clear()
        for(i in 0 until membersArray.length())
        contract.members.add( realm.createOrUpdateObjectFromJson(CrewMember::class.java, membersArray.optJSONObject(i)))
        contract.updateDate = Date()
    }
}
