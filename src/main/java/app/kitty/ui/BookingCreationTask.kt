package app.kitty.ui

import app.ledger.types.CurrencyAmount
import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.TransactionType
import de.lordenor.masteryachting.kitty.BookingActivity
import io.realm.Realm
import java.util.Date

class BookingCreationTask(
    private val activity: BookingActivity,
    private val date: Date,
    private val amount: Double,
    private val fee: Double,
    private val currency: CurrencyAmount,
    private val description: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // One deposit is created per member, so an empty member list adds no bookings.
        for (member in activity.kitty.members) {
            val res = Transaction()

            res.date = date
            res.amount = amount
            // The fee is stored in convertedAmount.
            res.convertedAmount = fee
            res.assignCurrency(currency)
            res.description = description
            // Only the first member's booking carries the photo
            if (member == activity.kitty.members.firstOrNull()) {
                // The photo path comes from the activity at the moment the transaction runs.
                res.memo = activity.photoPath
            }
            res.memberName = member
            res.setType(TransactionType.Deposit)
            // Every generated booking is a Deposit in the Donation category.
            res.setCategory(TransactionCategory.Donation)

            activity.kitty.bookings.add(res)
        }
    }
}
