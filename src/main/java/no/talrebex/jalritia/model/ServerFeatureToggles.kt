/*
 * Copies the feature toggles the server sends into the app's own model, one field to one field.
 * fromRemote is the only converter, and it adds an "is" prefix to four of the names.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.FeatureToggles

/**
 * The features the server turns on for the system.
 */
data class ServerFeatureToggles(
    val freeFloatingEnabled: Boolean,
    val vehicleReservationEnabled: Boolean,
    val showSystemBoundaryEnabled: Boolean,
    val standaloneQrCodeScanEnabled: Boolean,
    val forceQrCodeScanToUnlockEnabled: Boolean,
    val isDockingFeeEnabled: Boolean,
    val isZoomMapButtonEnabled: Boolean,
    val isLegalMapButtonEnabled: Boolean,
    val isPrepareToStartRideEnabled: Boolean
) {
    companion object {
        /**
         * Each flag is copied as is, with no default. A new toggle therefore needs both a field in
         * the class and a line in this call.
         */
        fun fromRemote(remote: FeatureToggles) = ServerFeatureToggles(
            freeFloatingEnabled = remote.freeFloatingEnabled,
            vehicleReservationEnabled = remote.vehicleReservationEnabled,
            showSystemBoundaryEnabled = remote.showSystemBoundaryEnabled,
            standaloneQrCodeScanEnabled = remote.standaloneQrCodeScanEnabled,
            forceQrCodeScanToUnlockEnabled = remote.forceQrCodeScanToUnlockEnabled,
            isDockingFeeEnabled = remote.dockingFeeEnabled,
            isZoomMapButtonEnabled = remote.zoomMapButtonEnabled,
            isLegalMapButtonEnabled = remote.legalMapButtonEnabled,
            isPrepareToStartRideEnabled = remote.prepareToStartRideEnabled
        )
    }
}
