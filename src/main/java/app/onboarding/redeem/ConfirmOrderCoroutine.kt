/*
 * Suspend block that, when invoked, confirms the order by passing only its orderId to the view
 * model; no other order field is read.
 */
package app.onboarding.redeem

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.model.SubscriptionOrder
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel

class ConfirmOrderCoroutine(val viewModel: PurchasePartnerViewModel,  val order: SubscriptionOrder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmOrder(order.orderId)
    }
}
