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

    // the converter, the booking screen and the proxy name the columns code and rate
    var code: String
        get() = currencyCode
        set(value) { currencyCode = value }
    var rate: Double
        get() = amount
        set(value) { amount = value }
}
