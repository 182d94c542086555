/*
 * Gives 512-pixel OpenStreetMap tile URLs for zoom 0 to 19, and null outside that range. It picks
 * a high-density server once, when the screen density is at least 1.5.
 */
package app.tiles

import android.content.res.Resources
import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

class OpenStreetMapTileProvider : UrlTileProvider(512, 512) {

private val urlFormat: String = if (Resources.getSystem().displayMetrics.density >= 1.5)
    "https://osm.rrze.fau.de/osmhd/%d/%d/%d.png"
else
    "https://tile.openstreetmap.org/%d/%d/%d.png"

override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
	return let {
		val level = 0..19
		if (zoom in level)
			URL(String.format(urlFormat, zoom, x, y))
		else
			null
	}
}
}
