/*
 * Inside a Realm write transaction, deletes the kitty member at the owning listener's position.
 */
package app.kitty.ui

import io.realm.Realm

class RemoveMemberCallback(private val parent: MemberDeleteListener) : Realm.Transaction {
    override fun execute(realm: Realm) {
        getKittyOf(parent.presenter).members.deleteFromRealm(parent.position)
    }
}
