package app.torrarex.map

class OpenStreetMapDisabler(private val owner: TorrarexMapFragment) : () -> Unit
{
    override fun invoke()
    {
        disableOpenStreetMap()
    }

    // Also stores false under torrarex_map_showOpenStreetMap so the choice persists.
    fun disableOpenStreetMap()
    {
        owner.openStreetMapOverlay.isVisible = false
        owner.sharedPreferences.edit().putBoolean("torrarex_map_showOpenStreetMap", false).apply()
    }
}
