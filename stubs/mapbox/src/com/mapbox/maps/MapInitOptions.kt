// Stand-in for the Mapbox Maps SDK's MapInitOptions (not served here): holds the context, first
// camera and style URI a MapView is made with, so the app's own logic runs.
package com.mapbox.maps

import android.content.Context

data class MapInitOptions(
    val context: Context,
    var cameraOptions: CameraOptions? = null,
    var styleUri: String? = Style.MAPBOX_STREETS,
)
