/*
 * Realm transaction that recomputes every booking's converted amount, for each project given, from
 * the two currency rates.
 */
package app

import app.ledger.types.Project
import io.realm.Realm
import io.realm.RealmResults

class ProgressUpdater(private val projects: RealmResults<Project>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (project in projects) {
            val projectCurrencyRate = project.requireCurrency().rate
            for (transaction in project.bookings) {
                // For example, amount 100, project rate 2.0 and booking rate 4.0 give 100 * (2.0 /
                // 4.0) = 50.
                transaction.convertedAmount = transaction.amount * (projectCurrencyRate / transaction.requireCurrency().rate)
            }
        }
    }
}
