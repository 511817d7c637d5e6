/*
 * Turns a value observed from LiveData into a view-model action chosen by the receiver fixed at
 * construction. It is typed as a plain function, (Any?) -> Any?, so it can be wrapped in
 * FunctionObserver. Each branch casts the untyped value to what that receiver expects.
 */
package app.onboarding.redeem

import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.ProductRenewalOptMethod
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel

class BeforeYouRedeemObserver(private val viewModel: BeforeYouRedeemViewModel, val receiver: Receiver) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (receiver) {
        Receiver.PRODUCT -> {
            with(value as Product?) {
                // Only App and Partner show the checkbox; a null product gives a null method,
                // which falls to false.
                val showCheckbox = when (this?.renewOptMethod) {
                    ProductRenewalOptMethod.App -> true
                    ProductRenewalOptMethod.Partner -> true
                    else -> false
                }
                viewModel.showAutoRenewalCheckbox.value = showCheckbox
            }
        }
        // VOUCHER_CODE, TRIGGERS_BUNDLE_PURCHASE and SIGN_UP_OFFLINE all call performRedeem and
        // ignore the value.
        Receiver.VOUCHER_CODE -> {
            viewModel.performRedeem()
        }
        Receiver.TRIGGERS_BUNDLE_PURCHASE -> {
            viewModel.performRedeem()
        }
        Receiver.SIGN_UP_OFFLINE -> {
            viewModel.performRedeem()
        }
        Receiver.PRODUCT_ID -> {
            // A null id throws NullPointerException through the !! operator.
            viewModel.tosRepository.getTosForPurchase((value as ProductId?)!!)
        }
        Receiver.AUTO_RENEWAL_ENABLED -> {
            // The cast throws on null or on a non-Boolean value; true does nothing.
            val enabled = value as Boolean
            if (!enabled) viewModel.autoRenewalDeselected() else Unit
        }
    }
    enum class Receiver {
        PRODUCT, VOUCHER_CODE, AUTO_RENEWAL_ENABLED,
        TRIGGERS_BUNDLE_PURCHASE,
        SIGN_UP_OFFLINE, PRODUCT_ID
    }
}
