package app.state

import app.jalritia.state.OnDiscountCodeError
import app.jalritia.state.OnOrder

/**
 * The result of applying a discount code: the order or the error, as the typename says.
 */
data class DiscountCodeResult(
    val __typename: String,
    val onOrder: OnOrder?,
    val onDiscountCodeError: OnDiscountCodeError?,
)
