package app.kitty.ui

import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.TransactionType
import de.lordenor.masteryachting.kitty.DisperseActivity
import io.realm.Realm
import java.util.Date

class DisperseTransaction(val activity: DisperseActivity, val date: Date) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // One transaction per member, all sharing the same date.
            for (member in activity.kitty.members) {
                val t = Transaction()
                t.date = date
                // The amount is the negated balance, so a balance of 40 gives -40; amount and
                // converted amount are equal.
                t.amount = -activity.kitty.getMemberBalance(member)
                t.convertedAmount = -activity.kitty.getMemberBalance(member)
                t.assignCurrency(activity.kitty.requireCurrency())
                t.memberName = member
                t.setType(TransactionType.Deposit)
                t.setCategory(TransactionCategory.Dispersal)
                activity.kitty.bookings.add(t)
            }
        }
    }
