package app.ledger.types

import io.realm.RealmObject
import java.util.Currency

open class CurrencyAmount : RealmObject() {
    var currencyCode: String = ""
    var amount: Double = 0.0

    /**
     * Returns null instead of throwing when currencyCode is not an ISO 4217 code.
     */
    fun getCurrency(): java.util.Currency? {
        return try {
            Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
