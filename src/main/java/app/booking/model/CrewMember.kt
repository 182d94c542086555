package app.booking.model

import io.realm.RealmObject

/**
 * Crewmitglied
 */
open class CrewMember() : RealmObject() {

    var firstName: String
    var lastName: String
    var nationality: String
    var licenseType: String
    var passportNumber: String
    var rank: String
    var phone: String
    var email: String
    var expiry: String
    var photo: String
    var role: String
    var status: String
    var note: String

    /**
     * Empty defaults keep every non-null field valid before data is read.
     */
    init {
        // construct 'empty value'
        firstName       = ""
        lastName        = ""
        nationality     = ""
        licenseType     = ""
        passportNumber  = ""
        rank            = ""
        phone           = ""
        email           = ""
        // expiry is kept as a plain string, so no date format is enforced here.
        expiry          = ""
        photo           = ""
        role            = ""
        status          = ""
        note            = ""

    }
}
