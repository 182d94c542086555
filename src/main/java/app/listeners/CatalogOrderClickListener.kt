/*
 * Click listener that submits the given CatalogOrderActivity's order through its static
 * submitOrder.
 */
package app.listeners

import android.view.View
import de.lordenor.masteryachting.activities.CatalogOrderActivity

class CatalogOrderClickListener(private val activity: CatalogOrderActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        CatalogOrderActivity.submitOrder(activity)
    }

}
