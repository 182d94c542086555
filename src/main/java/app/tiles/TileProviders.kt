/*
 * Creates each provider once, for the whole app to share. Each overlay except the base map is
 * wrapped in QuadTileProvider, so those layers deliver 512-pixel tiles built from four tiles
 * fetched one zoom deeper.
 */
package app.tiles

/**
 * Shared tile-provider instances.
 */
object TileProviders {

    /**
     * Not wrapped, since this provider already reports 512-pixel tiles itself.
     */
    val osmProvider = OpenStreetMapTileProvider()

    val seaMarkProvider = QuadTileProvider(SeaMarkTileProvider())

    val marineTrafficProvider = QuadTileProvider(ShipTileProvider())

    val windProvider = QuadTileProvider(WeatherTileProvider(WeatherTileProvider.WeatherLayer.WIND))

    val airPressureProvider = QuadTileProvider(WeatherTileProvider(WeatherTileProvider.WeatherLayer.AIR_PRESSURE))

    val temperatureProvider = QuadTileProvider(WeatherTileProvider(WeatherTileProvider.WeatherLayer.TEMPERATURE))

    val precipitationProvider = QuadTileProvider(WeatherTileProvider(WeatherTileProvider.WeatherLayer.PRECIPITATION))

    val waveHeightProvider = QuadTileProvider(WeatherTileProvider(WeatherTileProvider.WeatherLayer.WAVE_HEIGHT))
}
