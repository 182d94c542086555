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

    // The names the proxy gives the getters of uuid, convertedAmount, memo, memberName, subject,
    // typeName and categoryName.
    fun getId(): String = uuid
    fun getAmountInBaseCurrency(): Double = convertedAmount
    fun getImage(): String? = memo
    fun getMember(): String? = memberName
    fun getCategory2(): String? = subject
    fun getType3(): String = typeName
    fun getSubtype(): String = categoryName
}
