package app.profile.payments

import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

/**
 * Wraps loadOrders so it can be called from a coroutine.
 */
suspend fun ordersInfoLoadCoroutine(viewModel: OrdersInfoViewModel) {
    viewModel.loadOrders()
}

/** The orders screen's first button loads the orders through this. */
suspend fun loadOrders(viewModel: OrdersInfoViewModel) = ordersInfoLoadCoroutine(viewModel)
