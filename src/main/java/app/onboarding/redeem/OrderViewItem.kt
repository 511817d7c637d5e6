package app.onboarding.redeem

import androidx.annotation.DrawableRes

/**
 * A single item shown in the order view.
 *
 * @property iconResId The icon resource id.
 * @property itemText The text for the item.
 * @property priceText The formatted price text for the item.
 * @property isStrikeThrough If the item should be striked.
 */
data class OrderViewItem(
    @DrawableRes val iconResId: Int,
    val itemText: String,
    val priceText: String?,
    val isStrikeThrough: Boolean,
    val showInfoIcon: Boolean = false,
    @DrawableRes val priceIconResId: Int = 0
)
