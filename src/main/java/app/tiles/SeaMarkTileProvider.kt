/*
 * Gives 256-pixel OpenSeaMap seamark overlay URLs for zoom 9 to 18. At other zooms it returns
 * null, which yields no tile.
 */
package app.tiles

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

class SeaMarkTileProvider : UrlTileProvider(256, 256) {

override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
    val level = 9..18
    return if (zoom in level)
        URL(String.format("https://tiles.openseamap.org/seamark/%d/%d/%d.png", zoom, x, y))
    else
        null
}
}
