// Stand-in for the Mapbox Maps SDK's ScaleBar plugin (not served here): holds the settings of the
// scale bar, so the app's own map logic runs and a test can read them back. Nothing is drawn.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class ScaleBarPlugin {
    val settings = ScaleBarSettings()

    fun updateSettings(block: (ScaleBarSettings) -> Any?) {
        block(settings)
    }
}

val MapView.scalebar: ScaleBarPlugin
    get() = getPlugin("MAPBOX_SCALEBAR_PLUGIN_ID") { ScaleBarPlugin() }
