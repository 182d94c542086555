/*
 * Realm-persisted ledger holding ordered currency rates and an optional date.
 */
package app.ledger.types

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Ledger : RealmObject() {
    var currencies: RealmList<CurrencyAmount> = RealmList()
    var date: Date? = null
}
