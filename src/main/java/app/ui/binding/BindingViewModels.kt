package app.ui.binding

import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel

/** The Kotlin bindings read their view model under this name; the fragment sets it. */
var OrdersInfoBinding.viewModel: OrdersInfoViewModel?
    get() = mViewModel
    set(value) {
        mViewModel = value
    }
