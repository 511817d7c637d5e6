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
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.onboarding.redeem.BeforeYouPayCallbacks
import app.onboarding.redeem.CheckoutAction
import app.onboarding.redeem.CheckoutState
import app.onboarding.redeem.NavigationEvent
import app.onboarding.redeem.OrderViewItem
import app.onboarding.redeem.StartPurchaseCoroutine
import app.text.TextResource
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.Discount
import no.talrebex.jalritia.model.DiscountType
import no.talrebex.jalritia.model.PartnerId
import java.text.NumberFormat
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
    val hasOrderLines = MediatorLiveData(false)
    val showRenewalOption = MediatorLiveData(false)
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
    /** The summary's rows: registration fee and pass, each with its discount. */
    val orderItems: LiveData<Any?> = subscriptionOrder.map(BeforeYouPayCallbacks(this, 16))
    val dialogEvents: LiveData<Event> = showInfoEvent
    /** The pay button: the price to pay, enabled while nothing loads. */
    val checkoutState = MediatorLiveData(CheckoutState(CheckoutAction.COMPLETE_PURCHASE, TextResource(R.string.buy_for_price, arrayOf(currencyFormatter.format(0.0))), true))
    val priceLabel: LiveData<String> = checkoutState.map { stringProvider.getString(it.label.args, it.label.resId) }
    /** Where the screen goes once the order is paid. */
    val navigation = MutableLiveData<NavigationEvent>()
    /** How the last payment of the order stands, as the server answered. */
    val paymentResult: LiveData<AsyncProcessStatus> = paymentStatus

    init {
        checkoutState.addSource(subscriptionOrder) { BeforeYouPayCallbacks(this, 12).invoke(it) }
        checkoutState.addSource(isLoading) { BeforeYouPayCallbacks(this, 13).invoke(it) }
        hasOrderLines.addSource(subscriptionOrder) { BeforeYouPayCallbacks(this, 0).invoke(it) }
        showRenewalOption.addSource(product) { BeforeYouPayCallbacks(this, 6).invoke(it) }
    }

    /** The row of a discount on the line above it: its code and what it takes off, a share or an amount. */
    fun discountItem(discount: Discount) = OrderViewItem(
        R.drawable.ic_discount, discount.code ?: stringProvider.getString(R.string.discount),
        if (discount.discountType == DiscountType.RELATIVE) stringProvider.getString(arrayOf(NumberFormat.getInstance().format(discount.discountAmount)), R.string.discount_percent)
        else "-" + currencyFormatter.format(discount.discountAmount),
        false
    )

    companion object {
        /** The order changed: the pay button shows its new price. */
        fun onOrderInputsChanged(viewModel: BeforeYouPayViewModel) {
            BeforeYouPayCallbacks(viewModel, 12).invoke(null)
        }

        /** The product changed: its renewal option is shown or hidden. */
        fun onProductInputsChanged(viewModel: BeforeYouPayViewModel) {
            BeforeYouPayCallbacks(viewModel, 6).invoke(viewModel.product.value)
        }

        /** The rider edits the code: the last refusal no longer stands. */
        fun onUserInputsChanged(viewModel: BeforeYouPayViewModel) {
            viewModel.discountCodeError.value = null
        }
    }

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

    /** The discount button: takes the order's code off, or puts the typed one on. */
    fun toggleDiscountCode() {
        if (subscriptionOrder.value?.discount != null) revokeDiscountCode() else applyDiscountCode()
    }

    /** The partner discount button: takes the order's partner discount off, or puts the rider's partner's on. */
    fun togglePartnerDiscount() {
        val order = subscriptionOrder.value ?: return
        val partnerId = userRepository.user?.partnerAccounts?.firstOrNull()?.partnerId ?: PartnerId.UNKNOWN
        launchLoading {
            subscriptionOrder.value = if (order.discount?.partnerId != null) paymentRepository.api.revokeDiscountCode(order.orderId)
            else paymentRepository.api.applyPartnerDiscount(order.orderId, partnerId)
        }
    }

    /** Pay: the rider picks how in the payment sheet. */
    fun pay() {
        subscriptionOrder.value?.let { showPaymentSheet.value = it.availablePaymentMethods }
    }

    /** The rider picked paymentMethodType for the order id in the payment sheet. */
    suspend fun selectPaymentMethod(id: String, paymentMethodType: PaymentMethodType) {
        this.paymentMethodType = paymentMethodType
        // The purchase's first start, before the provider's page (Pay again retries it).
        StartPurchaseCoroutine(this, id, paymentMethodType.name).invoke(viewModelScope)
    }

    /** Opens the payment provider's page for the order id, paid with the payment method named value. */
    suspend fun startPurchase(id: String, value: String) = loading {
        webPaymentRequest.value = paymentRepository.api.payOrderCheckout(id, PaymentMethodType.valueOf(value)).redirectUrl
    }

    /** The web flow is over: the order is as the server holds it, paid or not. */
    suspend fun completePurchase(id: String) = loading {
        paymentStatus.value = paymentRepository.refresh(id)
        BeforeYouPayCallbacks(this, 15).invoke(paymentStatus.value == AsyncProcessCompleted)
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
