/*
 * Handles either the back control or the discount toggle of PurchasePartnerFragment, depending on
 * onBack. The toggle checks connectivity first and then, from the current discount state, applies
 * or revokes the discount on the current subscription order in the view model's scope.
 */
package app.onboarding.redeem

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel.DiscountState
import timber.log.Timber

class PurchasePartnerClickListener(
    private val owner: PurchasePartnerFragment,
    private val onBack: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (onBack) owner.navigateBack()
        else {
            val model: PurchasePartnerViewModel = owner.viewModel
            // When offline, it only sets the NO_NETWORK message and sends no request.
            if (!model.networkMonitor.isConnected.get()) {
                Timber.d("No network. Cannot apply or revoke Milan ATM discount.")
                model.discountMessage.value = DiscountMessage.NO_NETWORK
            } else {
                // NOT_APPLIED applies the discount and APPLIED revokes it; any other state, null
                // included, is ignored.
                when (model.discountState.value) {
                    DiscountState.NOT_APPLIED -> {
                        // With no subscription order, nothing is launched.
                        model.subscriptionOrder.value?.let { order ->
                            model.viewModelScope.launch { model.applyDiscount(order) }
                        }
                    }
                    DiscountState.APPLIED -> {
                        model.subscriptionOrder.value?.let { order ->
                            model.viewModelScope.launch { model.revokeDiscount(order) }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
