package vehicledetails

import common.BindingValue

/**
 * The vehicle details buttons: a loading state, or the primary button (text, shown, enabled), the
 * secondary button's text and the message under them. The defaults show nothing.
 */
data class VehicleButtonsState(
    val isLoading: Boolean = false,
    val primaryText: BindingValue = BindingValue(),
    val primaryVisible: Boolean = false,
    val primaryEnabled: Boolean = false,
    val secondaryText: BindingValue = BindingValue(),
    val messageVisible: Boolean = false,
    val message: BindingValue = BindingValue()
)
