/*
 * Adds one member name to the kitty returned by getKittyOf, inside a Realm write transaction.
 */
package app.kitty.ui

import io.realm.Realm

class AddMemberCallback(
    private val presenter: KittySettingsFragment,
    private val name: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        getKittyOf(presenter).members.add(name)
    }
}
