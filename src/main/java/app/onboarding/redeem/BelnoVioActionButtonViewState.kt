/*
 * Holds a button's text, visibility and enabled flag; hidden but enabled by default.
 */
package app.onboarding.redeem

import common.BindingValue

data class BelnoVioActionButtonViewState(
    val text: BindingValue = BindingValue(),
    val isVisible: Boolean = false,
    val isEnabled: Boolean = true
)
