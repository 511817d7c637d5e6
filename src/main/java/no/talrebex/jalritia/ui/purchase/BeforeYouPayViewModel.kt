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
import androidx.lifecycle.viewModelScope
import app.state.ErrorMessages
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.AsyncProcessStatus
import no.talrebex.jalritia.model.DiscountCodeServerError
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.model.SubscriptionOrder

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
    /** The order placed for the product, as the server last answered it. */
    val subscriptionOrder = MutableLiveData<SubscriptionOrder?>()
    /** The discount code the rider types, and the message of the server's refusal of it. */
    val discountCode = MutableLiveData("")
    val discountCodeError = MutableLiveData<Int?>()
    /** The payment methods to choose from in the payment sheet. */
    val showPaymentSheet = SingleLiveEvent<List<PaymentMethodType>>()
    /** The payment provider's page the payment web flow opens. */
    val webPaymentRequest = SingleLiveEvent<String>()
    /** Where the order's payment stands after the web flow, as the server tells it. */
    val paymentStatus = MutableLiveData<AsyncProcessStatus>()
    val errorEvents = SingleLiveEvent<String>()
    var paymentMethodType: PaymentMethodType? = null
    val repository: PaymentRepository
        get() = paymentRepository

    /** Puts the typed discount code on the order; a code the server refuses shows its message. */
    fun applyDiscountCode() {
        val order = subscriptionOrder.value ?: return
        discountCodeError.value = null
        launchLoading {
            try {
                subscriptionOrder.value = paymentRepository.api.applyDiscountCode(order.orderId, discountCode.value.orEmpty())
            } catch (e: DiscountCodeServerError) {
                discountCodeError.value = e.localizedDiscountMessage
            }
        }
    }

    /** Takes the discount code off the order. */
    fun revokeDiscountCode() {
        val order = subscriptionOrder.value ?: return
        launchLoading {
            subscriptionOrder.value = paymentRepository.api.revokeDiscountCode(order.orderId)
            discountCode.value = ""
        }
    }

    /** Pay: the rider picks how in the payment sheet. */
    fun pay() {
        subscriptionOrder.value?.let { showPaymentSheet.value = it.availablePaymentMethods }
    }

    /** The rider picked paymentMethodType for the order id in the payment sheet. */
    suspend fun selectPaymentMethod(id: String, paymentMethodType: PaymentMethodType) {
        this.paymentMethodType = paymentMethodType
        startPurchase(id, paymentMethodType.name)
    }

    /** Opens the payment provider's page for the order id, paid with the payment method named value. */
    suspend fun startPurchase(id: String, value: String) = loading {
        webPaymentRequest.value = paymentRepository.api.payOrderCheckout(id, PaymentMethodType.valueOf(value)).redirectUrl
    }

    /** The web flow is over: the order is as the server holds it, paid or not. */
    suspend fun completePurchase(id: String) = loading {
        paymentStatus.value = paymentRepository.refresh(id)
    }

    /** The rider left the web flow: the order stays unpaid. */
    suspend fun cancelPurchase(id: String) = completePurchase(id)

    suspend fun retryPurchase(id: String) = startPurchase(id, (paymentMethodType ?: PaymentMethodType.UNKNOWN).name)

    private fun launchLoading(block: suspend () -> Unit) {
        viewModelScope.launch { loading(block) }
    }

    /** Runs block with the screen loading; an error shows its message. */
    suspend fun loading(block: suspend () -> Unit) {
        isLoading.value = true
        try {
            block()
        } catch (e: Exception) {
            errorEvents.value = ErrorMessages.errorMessage(e, stringProvider)
        } finally {
            isLoading.value = false
        }
    }
}
