package app.vehicle.ui

import common.BindingValue
import text.TextStyle

/**
 * The vehicle bottom sheet: whether it shows, its action button, whether the reserve button is
 * skipped, and the status text under it. The defaults hide everything.
 */
data class BottomSheetState(
    val isVisible: Boolean = false,
    val actionButtonId: BottomSheetAction = BottomSheetAction.UNDEFINED,
    val actionButtonText: BindingValue = BindingValue(),
    val skipReserveShowing: Boolean = false,
    val statusHtmlShowing: Boolean = false,
    val statusText: BindingValue = BindingValue(),
    val statusStyle: TextStyle = TextStyle.NORMAL
) {
    /** VehicleBottomSheetBinding2's names: the action button shows, its text, whether it can be pressed, what it does. */
    val visible get() = isVisible
    val bindingValue get() = actionButtonText
    val enabled get() = skipReserveShowing
    val purchaseType get() = actionButtonId
}
