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
)
