package app.ui.onboarding

import common.BindingValue

/**
 * Defaults hide the switch and environment label and leave the label empty.
 */
data class SystemConfigViewState(
    val isSystemSwitchVisible: Boolean = false,
    val isEnvironmentLabelVisible: Boolean = false,
    val environmentLabel: BindingValue = BindingValue()
) {
    // The binding's names: the system switch button and the environment label.
    @JvmField val submitVisible = isSystemSwitchVisible
    @JvmField val messageVisible = isEnvironmentLabelVisible
    @JvmField val message = environmentLabel
}
