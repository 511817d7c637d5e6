// Stand-in for the Mapbox Maps SDK's LocationComponentSettings (not served here): holds whether
// the user's location puck shows and pulses, so the app's own map logic runs and a test can read
// it back.
package com.mapbox.maps.plugin.locationcomponent.generated

class LocationComponentSettings {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
}
