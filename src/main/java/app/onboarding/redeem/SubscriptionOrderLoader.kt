package app.onboarding.redeem

import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel

/** Places the order for the product the rider is about to pay; the screen shows it. */
suspend fun loadSubscriptionOrder(viewModel: BeforeYouPayViewModel, productId: ProductId) = viewModel.loading {
    viewModel.subscriptionOrder.value = viewModel.paymentRepository.api.placeSubscriptionOrder(productId.value)
}
