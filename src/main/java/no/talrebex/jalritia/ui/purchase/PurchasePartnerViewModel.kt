package no.talrebex.jalritia.ui.purchase

import androidx.lifecycle.ViewModel
import app.session.PaymentRepository
import app.session.PurchaseRepository
import app.state.ConnectivityState

class PurchasePartnerViewModel(
    val repository: PurchaseRepository,
    val paymentRepository: PaymentRepository,
    val networkMonitor: ConnectivityState,
) : ViewModel() {
}
