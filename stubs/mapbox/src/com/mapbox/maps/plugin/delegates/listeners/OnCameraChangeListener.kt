// Stand-in for the Mapbox Maps SDK's OnCameraChangeListener (not served here), so the app's own
// logic runs.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}
