package no.talrebex.jalritia.ui.purchase

import analytics.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.onboarding.redeem.Event
import app.session.PaymentRepository
import app.session.PurchaseRepository
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.SystemMetadata

/**
 * The step before a product is paid: the product, its order and the rider's agreement to the terms.
 */
class BeforeYouPayViewModel(
    val analytics: AnalyticsEventLogger,
    val networkMonitor: ConnectivityState,
    val productRepository: PurchaseRepository,
    val paymentRepository: PaymentRepository,
    val systemRepository: SystemMetadataRepository,
    val userRepository: UserSessionManager,
    val currencyFormatter: CurrencyFormatter,
    schedulerProvider: SchedulerProvider,
) : ViewModel() {
    val stringProvider = ResourcesProvider(schedulerProvider.context)
    val priceFormatter: CurrencyFormatter
        get() = currencyFormatter
    val systemMetadata: SystemMetadata
        get() = systemRepository.metadata
    /** Whether the screen was opened on its own rather than within onboarding. */
    var isStandaloneFlow = false
    val productId = MutableLiveData<ProductId>()
    val product: LiveData<Product?> = productId.switchMap { productRepository.observeProduct(it) }
    val hasOrderLines = MutableLiveData(false)
    val showRenewalOption = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    @JvmField val isTermsAccepted = MutableLiveData(false)
    val showInfoEvent = SingleLiveEvent<Event>()
}
