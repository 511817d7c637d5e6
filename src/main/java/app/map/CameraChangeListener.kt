package app.map

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener

/** Keeps the view model's bottom inset, used when it centres a station, as the camera has it. */
class CameraChangeListener(val kind: Int, val fragment: StationsMapFragment) : OnCameraChangeListener {
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        fragment.mapViewModel.bottomPadding = fragment.mapboxMapProvider.cameraState.padding.bottom
    }
}
