package app.model2

import app.ledger.types.CurrencyAmount
import java.util.Date

/**
 * The accessors of a Booking row, as the proxy serves them (a Kotlin interface, so that
 * Transaction's properties implement it).
 */
interface BookingInterface {
    var uuid: String
    var amount: Double
    var convertedAmount: Double
    var currency: CurrencyAmount?
    var date: Date
    var description: String
    var memo: String?
    var memberName: String?
    var subject: String?
    var typeName: String
    var categoryName: String
}
