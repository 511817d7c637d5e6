/*
 * UI model for one product row, holding its id, title, optional price and button text.
 */
package app.onboarding.redeem

import androidx.annotation.StringRes
import no.talrebex.jalritia.model.ProductId

internal data class ProductListItemUi(
    val productId: ProductId,
    val title: String,
    val formattedPrice: String?,
    val isPriceVisible: Boolean,
    @StringRes val purchaseButtonTextResId: Int
)
