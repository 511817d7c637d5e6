// Stand-in for the Mapbox Maps SDK's CameraChangedEventData (not served here): holds when a camera
// change began and ended, so the app's own logic runs.
package com.mapbox.maps.extension.observable.eventdata

data class CameraChangedEventData(val begin: Long, val end: Long?)
