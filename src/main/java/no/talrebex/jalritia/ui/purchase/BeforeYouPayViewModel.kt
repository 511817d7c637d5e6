package no.talrebex.jalritia.ui.purchase

import analytics.AnalyticsEventLogger
import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.session.PaymentRepository
import app.session.PurchaseRepository
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.CurrencyFormatter

class BeforeYouPayViewModel(
    val analytics: AnalyticsEventLogger,
    val networkMonitor: ConnectivityState,
    val productRepository: PurchaseRepository,
    val paymentRepository: PaymentRepository,
    val systemRepository: SystemMetadataRepository,
    val userRepository: UserSessionManager,
    val currencyFormatter: CurrencyFormatter,
    val schedulerProvider: SchedulerProvider,
) : ViewModel() {
}
