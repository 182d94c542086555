package app.booking.model

import io.realm.RealmObject

open class Address2 : RealmObject() {

    open var transfer: String = ""
    open var kunHandySms: String = ""
    open var transferMemo: String = ""
    open var transferDetails: String = ""

    // The contract details screen reads kunHandySms under this name.
    val customerMobileSms get() = kunHandySms

    /**
     * Empty defaults keep every non-null field valid before data is read.
     */
    init {
        // construct 'empty value'
        transfer = ""
        kunHandySms = ""
        transferMemo = ""
        transferDetails = ""
    }
}
