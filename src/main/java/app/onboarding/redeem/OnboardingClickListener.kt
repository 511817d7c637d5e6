/*
 * One listener class serves three controls of OnboardingFragment, with the control chosen by the
 * action. Product details and closing are not handled here: they are sent as events on the owner's
 * onboarding view model through showProductDetails.
 */
package app.onboarding.redeem

import android.view.View
import events.BackEvent
import events.CloseEvent
import events.ShowProductDetailsEvent
import timber.log.Timber

class OnboardingClickListener(private val owner: OnboardingFragment, private val action: Action) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            Action.BACK -> {
                owner.navigateBack()
            }
            Action.PRODUCT_DETAILS -> {
                val productId = owner.onboardingViewModel.productId
                // Without a product id, the click only logs a warning and nothing is shown.
                if (productId != null) {
                    owner.onboardingViewModel.showProductDetails.value =
                        ShowProductDetailsEvent(productId, true)
                } else {
                    Timber.w("Cannot show product details for voucher code - no product id available")
                }
            }
            Action.CLOSE -> {
                val viewModel = owner.onboardingViewModel
                // Sends CloseEvent when the close button is shown, or BackEvent(true) otherwise,
                // matching the icon chosen for the screen.
                if (viewModel.shouldShowCloseButton) {
                    viewModel.showProductDetails.value = CloseEvent
                } else {
                    viewModel.showProductDetails.value = BackEvent(true)
                }
            }
        }
    }
    enum class Action { BACK, PRODUCT_DETAILS, CLOSE }
}
