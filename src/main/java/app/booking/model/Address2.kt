package app.booking.model

import io.realm.RealmObject

open class Address2 : RealmObject() {

    var street: String
    var city: String
    var country: String
    var postCode: String

    /**
     * Empty defaults keep every non-null field valid before data is read.
     */
    init {
        // construct 'empty value'
        street = ""
        city   = ""
        country= ""
        postCode = ""
    }
}
