// Stand-in for the Mapbox Maps SDK's LogoSettings (not served here): holds where the map logo
// sits, so the app's own map logic runs and a test can read it back.
package com.mapbox.maps.plugin.logo.generated

import android.view.Gravity

class LogoSettings {
    var position: Int = Gravity.BOTTOM or Gravity.START
    var marginLeft: Float = 4f
    var marginBottom: Float = 4f
}
