/*
 * Returns the intent's serializable "type" extra cast to TransactionType; a missing or differently
 * typed extra makes the cast throw.
 */
package app.kitty.ui

import app.ledger.types.TransactionType
import de.lordenor.masteryachting.kitty.BookingActivity

class BookingTypeProvider(
    private val activity: BookingActivity
) : () -> Any? {
    override fun invoke(): TransactionType {
        return activity.intent.getSerializableExtra("type") as TransactionType
    }
}
