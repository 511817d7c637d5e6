// Stand-in for the Mapbox Maps SDK's ScaleBarSettings (not served here): holds whether the scale
// bar shows, so the app's own map logic runs and a test can read it back.
package com.mapbox.maps.plugin.scalebar.generated

class ScaleBarSettings {
    var enabled: Boolean = true
}
