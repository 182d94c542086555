/*
 * Inserts or updates one currency rate in a ledger's currency list as a Realm transaction. An
 * existing code only has its amount changed. A new code is placed so that EUR stays first and the
 * rest stay in ascending code order.
 */
package app.ledger.types

import io.realm.Realm

class CurrencyUpsert(
    private val ledger: Ledger,
    private val currencyCode: String,
    private val amount: Double
) : Realm.Transaction {
    override fun execute(realm: Realm) {

        // Returning after the update means a code is never added twice.
        val existingCurrencyIndex = ledger.currencies.indexOfFirst { c -> c.currencyCode == currencyCode }
        if (existingCurrencyIndex != -1) {
            val existing = ledger.currencies[existingCurrencyIndex]
            existing?.amount = amount
            return
        }

        val entry = CurrencyAmount()
        entry.currencyCode = currencyCode
        entry.amount = amount

        // EUR always comes first, the other currencies follow in code order
        if (currencyCode == "EUR") {
            ledger.currencies.add(0, entry)
            return
        }
        val insertIndex = ledger.currencies.indexOfFirst { c -> c.currencyCode != "EUR" && c.currencyCode > entry.currencyCode }
        if (insertIndex != -1) {
            ledger.currencies.add(insertIndex, entry)
            return
        }
        ledger.currencies.add(entry)
    }
}
