// Stand-in for the Mapbox Maps SDK's Logo plugin (not served here): holds the settings of the map
// logo, so the app's own map logic runs and a test can read them back. Nothing is drawn.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin {
    val settings = LogoSettings()

    fun updateSettings(block: (LogoSettings) -> Any?) {
        block(settings)
    }
}

val MapView.logo: LogoPlugin
    get() = getPlugin("MAPBOX_LOGO_PLUGIN_ID") { LogoPlugin() }
