/*
 * Creates the kitty with the given title and code, closes the realm, then opens KittyActivity for
 * that title.
 */
package app.kitty.ui

import android.content.Context
import de.lordenor.masteryachting.kitty.KittyActivity
import io.realm.Realm

class SetupKittyRunnable(private val realm: Realm,
                         private val context: Context,
                         private val title: String,
                         val code: String) : Runnable {
        override fun run() {
            KittyActivity.createKitty(realm, context, title, code)
            // The realm is closed before the activity starts, so the realm passed in cannot be
            // used again after this runs.
            realm.close()
            context.startActivity(KittyActivity.createIntent(context, title))
        }
    }
