package app

import app.ledger.types.Project
import app.model2.C
import app.model2.S

class ProgressUpdater(private val projects: S<Project>) : C.a {
    override fun a(realm: C) {
        for (project in projects) {
            val projectCurrencyRate = project.requireCurrency().rate
            for (transaction in project.transactions) {
                // Example: project rate 2, transaction rate 4, amount 10 gives 10 × (2 / 4) = 5.
                transaction.convertedAmount = transaction.amount * (projectCurrencyRate / transaction.requireCurrency().rate)
            }
        }
    }
}
