/*
 * Defaults to a hidden warning holding a default-constructed BindingValue.
 */
package app.onboarding.redeem

import common.BindingValue

data class WarningViewState(
    val isVisible: Boolean = false,
    val text: BindingValue = BindingValue(),
)
