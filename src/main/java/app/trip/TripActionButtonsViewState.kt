/*
 * View state for the trip screen's primary and secondary action buttons and the action progress
 * indicator. By default every part is hidden and disabled, and the texts are default BindingValue
 * instances.
 */
package app.trip

import common.BindingValue

data class TripActionButtonsViewState(
    val tripPrimaryActionButtonText: BindingValue = BindingValue(),
    val isTripPrimaryActionButtonVisible: Boolean = false,
    val isTripPrimaryActionButtonEnabled: Boolean = false,
    val isTripActionProgressVisible: Boolean = false,

    val tripSecondaryActionButtonText: BindingValue = BindingValue(),
    val isTripSecondaryActionButtonVisible: Boolean = false,
    val isTripSecondaryActionButtonEnabled: Boolean = false,
)
