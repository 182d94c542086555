/*
 * Forwards a button click to the top-level disperse function, passing the owning DisperseActivity.
 */
package app.kitty.ui

import android.view.View
import de.lordenor.masteryachting.kitty.DisperseActivity

class DisperseButtonListener(private val activity: DisperseActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            disperse(activity)
        }
    }
