/*
 * Extension properties and functions that give ledger fields other names; each one reads or writes
 * a single field or forwards to a single method.
 */
package app.ledger.types

import java.util.Currency

// Other names under which the kitty screens read the ledger types.

val CurrencyAmount.currency: Currency? get() = getCurrency()
val CurrencyAmount.currencySymbol: String get() = code
/**
 * The !! means calling this on a null CurrencyAmount throws a NullPointerException.
 */
val CurrencyAmount?.exchangeRate: Double get() = this!!.rate
/**
 * lastUpdate and getDate both read the same date field.
 */
val Ledger.lastUpdate get() = date
fun Ledger.getRates() = currencies
fun Ledger.getDate() = date

var Transaction.type: TransactionType
    get() = getType()
    set(value) = setType(value)
var Transaction.category: TransactionCategory
    get() = getCategory()
    set(value) = setCategory(value)
val Transaction.id get() = uuid
/**
 * photoPath, attachment, receipt and document all reach the same memo field, so writing photoPath
 * changes all four.
 */
var Transaction.photoPath: String?
    get() = memo
    set(value) { memo = value }
val Transaction.member get() = memberName
val Transaction.attachment get() = memo
val Transaction.receipt get() = memo
val Transaction.document get() = memo
val Transaction.summary get() = description
val Transaction.kittyAmount get() = convertedAmount
var Transaction.dateValue: java.util.Date
    get() = date
    set(value) { date = value }
/**
 * Reads and writes description as it is; no check is made.
 */
var Transaction.descriptionChecked: String
    get() = description
    set(value) { description = value }

val Project.transactions get() = bookings
val Project.totalDeposits get() = getTotalDeposits()
val Project.totalWithdrawals get() = getTotalWithdrawals()
val Project.total get() = getTotal()
fun Project.categoryTotal(category: String) = sumByCategory(category)
fun Project.memberValue(member: String) = getMemberBalance(member)
