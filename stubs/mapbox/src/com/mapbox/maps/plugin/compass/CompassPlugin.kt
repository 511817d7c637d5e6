// Stand-in for the Mapbox Maps SDK's Compass plugin (not served here): holds the settings of the
// compass, so the app's own map logic runs and a test can read them back. Nothing is drawn.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassPlugin {
    val settings = CompassSettings()

    fun updateSettings(block: (CompassSettings) -> Any?) {
        block(settings)
    }
}

val MapView.compass: CompassPlugin
    get() = getPlugin("MAPBOX_COMPASS_PLUGIN_ID") { CompassPlugin() }
