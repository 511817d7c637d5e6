/*
 * Suspend block, run with a coroutine scope, that has the orders view model load its orders.
 */
package app.profile.payments

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

class LoadOrdersContinuation(
    private val model: OrdersInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadOrders()
    }
}
