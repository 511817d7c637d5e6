package app.belnovio

import common.BindingValue

/**
 * @param idHelperText helper text shown under the ID number input.
 * @param serialNumberHelperText helper text shown under the serial number input.
 * @param fiscalCodeHelperText helper text shown under the fiscal code input.
 * @see BelnoVioCardViewState
 * @see BelnoVioCardViewModel
 * @see BelnoVioCardFragment
 */
data class BelnoVioCardInputHelperTexts(
    val idHelperText: BindingValue,
    val serialNumberHelperText: BindingValue,
    val fiscalCodeHelperText: BindingValue
)
