/*
 * Suspend block that collects the phone country code, phone number and date of birth from the view
 * model into a BelnoVioInput and submits it with the order's id.
 */
package app.onboarding.redeem

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.model.BelnoVioInput
import no.talrebex.jalritia.model.SubscriptionOrder
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel

class SubmitBelnoVioCoroutine(val viewModel: PurchasePartnerViewModel,  val order: SubscriptionOrder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Values are read at invoke time, not at construction; each must be non-null or !! throws
        // before anything is submitted, and the country code is converted with toInt().
        viewModel.submitBelnoVioInput(
            order.orderId,
            BelnoVioInput(
                viewModel.phoneCountryCode.value!!.toInt(),
                viewModel.phoneNumber.value!!,
                viewModel.dateOfBirth.value!!
            )
        )
    }
}
