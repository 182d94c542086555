package app.kitty.ui

import app.model2.Realm
import java.io.File

class DeleteFilesCallback(
    private val parent: ConfirmDeleteListener
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Each booking's uuid is treated as a file path; null uuids are skipped.
        val files = getKittyOf(parent.presenter).bookings.mapNotNull { it.uuid }

        for (file in files) {
            // A failed delete is not checked.
            File(file).delete()
        }

        getKittyOf(parent.presenter).bookings.deleteAllFromRealm()
        getKittyOf(parent.presenter).assignCurrency(parent.currency)
    }
}
