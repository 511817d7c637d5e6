/*
 * Holds visibility, enabled state and the MapAction tied to the QR scan button.
 */
package app.map

data class ScanQrButtonViewState(
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val action: MapAction,
)
