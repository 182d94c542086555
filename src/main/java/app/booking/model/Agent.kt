package app.booking.model

import io.realm.RealmList
import io.realm.RealmObject

open class Agent: RealmObject() {

    var name: String
    var email: String
    var phone: String
    var picture: String
    var attachments: RealmList<String>

    /**
     * Empty defaults keep the non-null fields valid on an instance made without data.
     */
    init {
        // construct 'empty value'
        name    = ""
        email   = ""
        phone   = ""
        picture = ""
        attachments = RealmList()
    }
}
