/*
 * Inside a Realm write transaction, deletes the kitty category at the owning listener's position.
 */
package app.kitty.ui

import io.realm.Realm

class RemoveCategoryCallback(private val parent: CategoryDeleteListener) : Realm.Transaction {
    override fun execute(realm: Realm) {
        getKittyOf(parent.presenter).categories.deleteFromRealm(parent.position)
    }
}
