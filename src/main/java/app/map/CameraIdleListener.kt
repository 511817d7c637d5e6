package app.map

/** When the camera settles, the view model's bottom inset follows it, as on each camera change. */
class CameraIdleListener(val kind: Int, val fragment: StationsMapFragment) : camera.CameraIdleListener {
    override fun onCameraIdle() {
        fragment.mapViewModel.bottomPadding = fragment.mapboxMapProvider.cameraState.padding.bottom
    }
}
