package app.profile.payments

import androidx.annotation.StringRes
import common.BindingValue

/** What CardBannerView shows; a null secondaryButtonLabel hides the secondary button. */
data class PaymentCardBannerViewState(
    val title: BindingValue,
    val subtitle: BindingValue,
    @StringRes val primaryButtonLabel: Int?,
    val primaryButtonEnabled: Boolean,
    @StringRes val secondaryButtonLabel: Int?,
    val secondaryButtonEnabled: Boolean
)
