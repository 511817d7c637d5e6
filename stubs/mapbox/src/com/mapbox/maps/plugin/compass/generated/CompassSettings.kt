// Stand-in for the Mapbox Maps SDK's CompassSettings (not served here): holds where the compass
// sits, so the app's own map logic runs and a test can read it back.
package com.mapbox.maps.plugin.compass.generated

import android.view.Gravity

class CompassSettings {
    var position: Int = Gravity.TOP or Gravity.END
    var marginTop: Float = 4f
    var marginRight: Float = 4f
}
