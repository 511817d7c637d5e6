package app.onboarding.redeem

import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel

/** The screen the partner block's click listener serves: before-you-pay holds the partner block. */
typealias PurchasePartnerFragment = BeforeYouPayFragment

/** The partner block's view model, as the partner block's click listener names it. */
val PurchasePartnerFragment.viewModel: PurchasePartnerViewModel
    get() = getPurchasePartnerViewModel()
