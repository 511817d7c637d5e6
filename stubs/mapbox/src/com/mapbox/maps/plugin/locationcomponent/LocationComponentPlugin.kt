// Stand-in for the Mapbox Maps SDK's location component plugin (not served here): holds the
// settings of the user's location puck, so the app's own map logic runs and a test can read them
// back. Nothing is drawn.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    fun updateSettings(block: (LocationComponentSettings) -> Any?) {
        block(settings)
    }
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID") { LocationComponentPlugin() }
