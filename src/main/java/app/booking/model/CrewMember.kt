/*
 * Stores one crew member as a Realm row. MembersCallback creates or updates each member from a
 * JSON object whose keys match these field names, and the aliases rename fields for the details
 * screen.
 */
package app.booking.model

import io.realm.RealmObject

/**
 * Crewmitglied
 */
open class CrewMember() : RealmObject() {

    open var idCrew: String = ""
    open var salutation: String = ""
    /**
     * Holds a role code rather than a flag: Contract.skipperName picks the first member whose
     * value is "S", and role returns the code unchanged.
     */
    open var skipper: String = ""
    open var firstName: String = ""
    open var lastName: String = ""
    open var birthday: String = ""
    open var country: String = ""
    open var passNumber: String = ""
    open var city: String = ""
    open var email: String = ""
    open var birthplace: String = ""
    open var passValid: String = ""
    open var markedForDeletion: String = ""

    // The contract details screen reads these fields under the names below.
    val role get() = skipper
    val crewMemberId get() = idCrew
    val passId get() = passNumber
    val passValidUntil get() = passValid
    val displayFirstName get() = firstName
    val displayLastName get() = lastName
    val displayCity get() = city

    init {
        // construct 'empty value'
        idCrew       = ""
        salutation        = ""
        skipper     = ""
        firstName     = ""
        lastName  = ""
        birthday            = ""
        country           = ""
        passNumber           = ""
        city          = ""
        email           = ""
        birthplace            = ""
        passValid          = ""
        markedForDeletion            = ""

    }
}
