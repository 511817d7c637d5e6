package app.onboarding.redeem

/**
 * View state for the product details.
 *
 * @property productName The product name
 * @property productDescription The product description with additional information of the product.
 * @property productCostFormatted The string representing the formatted product cost to be displayed
 * @property isProductCostVisible If the field with product cost should be visible.
 */
data class ProductDetailsViewState(
    val productName: String = "",
    val productDescription: String = "",
    val productCostFormatted: String = "",
    val isProductCostVisible: Boolean = false
)
