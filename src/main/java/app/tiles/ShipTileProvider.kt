/*
 * Builds a 256-pixel ship-symbol tile URL from the marine traffic tile service. It does so for
 * every x, y and zoom, without a zoom limit.
 */
package app.tiles

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

@Suppress("SpellCheckingInspection")
class ShipTileProvider : UrlTileProvider(256, 256) {// get ship symbols from marine traffic

override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
	return URL(String.format(
			"https://tiles.marinetraffic.com/ais_helpers/shiptilesingle.aspx?output=png&sat=1&grouping=shiptype&tile_size=256&legends=1&zoom=%d&X=%d&Y=%d", zoom, x, y))
}
}
