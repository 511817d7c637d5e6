// Stand-in for the Mapbox Maps SDK's compass view (not served here): holds the compass's click
// handler, which the app's merged click listener calls, so the app's own logic runs. Clicking
// turns the compass back to north.
package com.mapbox.maps.plugin.compass

import android.content.Context
import android.view.View
import android.widget.ImageView

class CompassViewImpl(context: Context) : ImageView(context) {
    companion object {
        @JvmStatic
        fun a(compassView: CompassViewImpl, view: View) {
            compassView.rotation = 0f
        }
    }
}
