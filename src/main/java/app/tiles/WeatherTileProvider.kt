/*
 * Downloads the weather overlay PNG for one chosen layer over HTTP, sending a Referer header, for
 * zoom 1 to 7. It reads the whole body into a 256-pixel Tile. Outside that zoom range it returns
 * NO_TILE. An I/O failure returns null instead, which QuadTileProvider passes on so the map can
 * retry.
 */
package app.tiles

import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Get the weather layers from the openportguide.
 */
class WeatherTileProvider(private val tile: WeatherLayer) : TileProvider {

override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
	val urlStr = "https://weather.openportguide.de/tiles/actual/${tile.queryName}/5/%d/%d/%d.png"

	val url = let {

		val level = 1..7
		if (zoom in level)
			URL(String.format(urlStr, zoom, x, y))
		else
			null

	}

	if (url != null) {
		try {
			val connection = url.openConnection() as HttpURLConnection
			try {
				connection.setRequestProperty("Referer", "https://map.openseamap.org/weather.php")

				val inputStream = connection.inputStream
				val outputStream = ByteArrayOutputStream()
				val buffer = ByteArray(4096)
				// Copies the body in 4096-byte chunks until read returns -1 at the end of the
				// stream.
				var len: Int = inputStream.read(buffer)
				val size = 256
				while (len != -1) {
					outputStream.write(buffer, 0, len)
					len = inputStream.read(buffer)
				}
				return Tile(size, size, outputStream.toByteArray())
			} finally {
				// Disconnecting closes the stream too, also after a failed request.
				connection.disconnect()
			}
		} catch (ignored: IOException) {
		}

	} else {
		return TileProvider.NO_TILE
	}

	// Reached only after an IOException was caught and ignored above.
	return null
}

/**
 * queryName is the path segment placed into the tile URL for each layer.
 */
enum class WeatherLayer(val queryName: String) {
	WIND("wind_stream"),
	AIR_PRESSURE("surface_pressure"),
	TEMPERATURE("air_temperature"),
	PRECIPITATION("precipitation"),
	WAVE_HEIGHT("significant_wave_height")
}
}
