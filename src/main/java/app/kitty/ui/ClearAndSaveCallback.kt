/*
 * Inside a Realm write transaction, deletes every booking of the kitty from the realm, then
 * assigns the given currency to the kitty.
 */
package app.kitty.ui

import app.ledger.types.CurrencyAmount
import io.realm.Realm

class ClearAndSaveCallback(
    private val presenter: KittySettingsFragment,
    private val currency: CurrencyAmount
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        getKittyOf(presenter).bookings.deleteAllFromRealm()
        getKittyOf(presenter).assignCurrency(currency)
    }
}
