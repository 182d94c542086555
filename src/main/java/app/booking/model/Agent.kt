package app.booking.model

import io.realm.RealmList
import io.realm.RealmObject

open class Agent: RealmObject() {

    open var agentName: String = ""
    open var checkinDate: String = ""
    open var checkoutDate: String = ""
    open var boatName: String = ""
    open var history: RealmList<String> = RealmList()

    // The contract history list reads the entries under these names.
    val entries get() = history
    val items get() = history

    /**
     * Empty defaults keep the non-null fields valid on an instance made without data.
     */
    init {
        // construct 'empty value'
        agentName = ""
        checkinDate = ""
        checkoutDate = ""
        boatName = ""
        history = RealmList()
    }
}
