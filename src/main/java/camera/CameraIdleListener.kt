package camera

/** Called when the camera has settled and can take the next frame. */
fun interface CameraIdleListener {
    fun onCameraIdle()
}
