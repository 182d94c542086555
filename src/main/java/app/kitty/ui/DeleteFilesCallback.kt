package app.kitty.ui

import io.realm.Realm
import java.io.File

class DeleteFilesCallback(
    private val parent: ConfirmDeleteListener
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Each booking's photo file is deleted; bookings without a photo are skipped.
        val files = parent.presenter.kitty.bookings.mapNotNull { it.memo }

        for (file in files) {
            // A failed delete is not checked.
            File(file).delete()
        }

        getKittyOf(parent.presenter).bookings.deleteAllFromRealm()
        getKittyOf(parent.presenter).assignCurrency(parent.currency)
    }
}
