package no.talrebex.jalritia.ui.profile.payments

/** A click on one of WalletBannerView's two buttons. */
sealed class WalletBannerAction {
    object ButtonFirstClick : WalletBannerAction()
    object ButtonSecondClick : WalletBannerAction()
}
