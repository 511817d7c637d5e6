// Stand-in for the Mapbox Maps SDK's AttributionSettings (not served here): holds where the
// attribution button sits, so the app's own map logic runs and a test can read it back.
package com.mapbox.maps.plugin.attribution.generated

import android.view.Gravity

class AttributionSettings {
    var position: Int = Gravity.BOTTOM or Gravity.START
    var marginLeft: Float = 92f
    var marginTop: Float = 4f
    var marginRight: Float = 4f
    var marginBottom: Float = 4f
}
