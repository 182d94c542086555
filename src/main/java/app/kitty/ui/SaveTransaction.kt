/*
 * Realm transaction that copies the given project into the realm.
 */
package app.kitty.ui

import app.ledger.types.Project
import io.realm.Realm

class SaveTransaction(val model: Project) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealm(model)
    }
}
