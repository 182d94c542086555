package app.listeners

import de.lordenor.masteryachting.activities.CatalogOrderActivity

object ItemFieldSelector : (CatalogOrderActivity.CatalogItem) -> Any {
    override fun invoke(catalogItem: CatalogOrderActivity.CatalogItem): Any {
        // Returns the item's selected flag as Any.
        return catalogItem.selected
    }
}
