package app.ui.onboarding

import common.BindingValue

/**
 * Defaults hide the switch and environment label and leave the label empty.
 */
data class SystemConfigViewState(
    val isSystemSwitchVisible: Boolean = false,
    val isEnvironmentLabelVisible: Boolean = false,
    val environmentLabel: BindingValue = BindingValue()
)
