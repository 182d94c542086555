/*
 * Realm transaction that adds one Deposit transaction of category Dispersal for each project
 * member. Every transaction carries the given date and the project currency, and its amount is the
 * negated member balance, which brings that balance to zero.
 */
package app.kitty.ui

import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.TransactionType
import de.lordenor.masteryachting.kitty.DisperseActivity
import io.realm.Realm
import java.util.Date

class DisperseTransaction(val activity: DisperseActivity, val date: Date) : Realm.Transaction {
        override fun execute(realm: Realm) {
            for (member in activity.getProject().getMembers()) {
                val t = Transaction()
                t.setDateValue(date)
                // For example, a balance of 25.0 gives an amount of -25.0, and a balance of -10.0
                // gives 10.0. The converted amount is the same because the project's own currency
                // is used.
                t.setAmount(-activity.getProject().getBalance(member))
                t.setConvertedAmount(-activity.getProject().getBalance(member))
                t.assignCurrency(activity.getProject().requireCurrency())
                t.setMemberName(member)
                t.setType(TransactionType.Deposit)
                t.setCategory(TransactionCategory.Dispersal)
                activity.getProject().getTransactions().add(t)
            }
        }
    }
