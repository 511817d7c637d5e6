package app.profile.payments

import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

/**
 * Wraps loadOrders so it can be called from a coroutine.
 */
suspend fun ordersInfoLoadCoroutine(viewModel: OrdersInfoViewModel) {
    viewModel.loadOrders()
}
