// Stand-in for the Mapbox Maps SDK's Attribution plugin (not served here): holds the settings of
// the attribution button, so the app's own map logic runs and a test can read them back. Nothing is
// drawn.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionPlugin {
    val settings = AttributionSettings()

    fun updateSettings(block: (AttributionSettings) -> Any?) {
        block(settings)
    }
}

val MapView.attribution: AttributionPlugin
    get() = getPlugin("MAPBOX_ATTRIBUTION_PLUGIN_ID") { AttributionPlugin() }
