/*
 * Declares a Realm schema module limited to the project, transaction, ledger and currency amount
 * model classes.
 */
package de.lordenor.masteryachting.kitty

import app.ledger.types.CurrencyAmount
import app.ledger.types.Ledger
import app.ledger.types.Project
import app.ledger.types.Transaction
import io.realm.annotations.RealmModule

@RealmModule(classes = [Project::class, Transaction::class, Ledger::class, CurrencyAmount::class])
class KittyModule
