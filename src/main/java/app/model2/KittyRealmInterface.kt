package app.model2

import app.ledger.types.CurrencyAmount
import app.ledger.types.Transaction
import io.realm.RealmList
import java.util.Date

/**
 * The accessors of a Kitty row, as the proxy serves them (a Kotlin interface, so that Project's
 * properties implement it).
 */
interface KittyRealmInterface {
    var categories: RealmList<String>
    var members: RealmList<String>
    var id: String
    var name: String
    var currency: CurrencyAmount?
    var bookings: RealmList<Transaction>
    var lastUpload: Date?
}
