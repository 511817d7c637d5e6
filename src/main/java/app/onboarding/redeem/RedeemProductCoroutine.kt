/*
 * Suspends while the view model's product repository loads the product with the given id.
 */
package app.onboarding.redeem

import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel

suspend fun redeemProductCoroutine(model: BeforeYouRedeemViewModel, id: String) {
    model.productRepository.loadProduct(id)
}
