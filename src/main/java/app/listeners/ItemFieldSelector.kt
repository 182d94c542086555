/*
 * Function object that maps a catalog item to its selected value.
 */
package app.listeners

import de.lordenor.masteryachting.activities.CatalogOrderActivity

object ItemFieldSelector : (CatalogOrderActivity.Catalog) -> Any {
    override fun invoke(catalogItem: CatalogOrderActivity.Catalog): Any {
        return catalogItem.selected
    }
}
