package app.jalritia.state

/**
 * The features the server turns on or off for a system.
 */
data class FeatureToggles(
    val freeFloatingEnabled: Boolean,
    val vehicleReservationEnabled: Boolean,
    val showSystemBoundaryEnabled: Boolean,
    val standaloneQrCodeScanEnabled: Boolean,
    val forceQrCodeScanToUnlockEnabled: Boolean,
    val dockingFeeEnabled: Boolean,
    val zoomMapButtonEnabled: Boolean,
    val legalMapButtonEnabled: Boolean,
    val prepareToStartRideEnabled: Boolean,
)
