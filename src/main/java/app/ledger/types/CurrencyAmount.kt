package app.ledger.types

import io.realm.RealmObject
import java.util.Currency

open class CurrencyAmount : RealmObject() {
    open var code: String = ""
    open var rate: Double = 0.0

    /**
     * Returns null instead of throwing when code is not an ISO 4217 code.
     */
    fun getCurrency(): java.util.Currency? {
        return try {
            Currency.getInstance(code)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
