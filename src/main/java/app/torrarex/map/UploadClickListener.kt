/*
 * Starts the upload at once when a stored user id exists in the preferences, and otherwise logs in
 * first.
 */
package app.torrarex.map

import android.content.Context
import android.view.View
import app.booking.model.Contract
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity
import io.realm.Realm
import io.realm.kotlin.where

class UploadClickListener(val uploadFragment: UploadFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // This is null when the fragment has no context or no ml_userId is stored, and either case
        // takes the login path.
        val clearLogin = uploadFragment.context?.getSharedPreferences(uploadFragment.getString(R.string.preference_torrarex), Context.MODE_PRIVATE)?.getString("ml_userId", null)

        if (null == clearLogin) {
            val realm = Realm.getDefaultInstance()
            // Looks up the contract whose number equals the cruise id; if there is none, it closes
            // the Realm and does nothing.
            val contract = realm.where<Contract>().equalTo("contractNumber", uploadFragment.cruise.id.toString()).findFirst() ?: run { realm.close(); return }

            // Logs in as the contract's first customer and passes a ReloadRunnable that starts the
            // upload.
            TorrarexDetailsActivity.LoginTask(uploadFragment.context, contract.customers!!.first(), ReloadRunnable(this)).execute()

            realm.close()

        } else {
            uploadFragment.startUpload()
        }

    }
}
