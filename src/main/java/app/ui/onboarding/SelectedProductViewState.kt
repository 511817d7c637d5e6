/*
 * Holds the selected-product text and visibility, copied into fields with the binding's names.
 */
package app.ui.onboarding

import common.BindingValue

data class SelectedProductViewState(
    val text: BindingValue = BindingValue(),
    val isVisible: Boolean = false
) {
    // The binding's names.
    @JvmField val status = text
    @JvmField val statusVisible = isVisible
}
