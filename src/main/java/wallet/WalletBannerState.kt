package wallet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.BindingValue

/** What WalletBannerView shows: an icon, two texts and up to two buttons (a null label hides the second). */
data class WalletBannerState(
    @DrawableRes val icon: Int,
    val leadingText: BindingValue,
    val trailingText: BindingValue,
    @StringRes val firstLabel: Int?,
    val firstEnabled: Boolean,
    @StringRes val secondLabel: Int?,
    val secondEnabled: Boolean
)
