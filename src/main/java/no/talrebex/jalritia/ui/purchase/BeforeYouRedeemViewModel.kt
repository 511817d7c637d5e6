package no.talrebex.jalritia.ui.purchase

import analytics.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.jalritia.state.SchedulerProvider
import app.onboarding.redeem.AutoRenewalViewState
import app.onboarding.redeem.ContentViewState
import app.onboarding.redeem.Event
import app.onboarding.redeem.NegatedFlag
import app.state.SingleLiveEvent
import app.state.ErrorMessages
import app.jalritia.state.ResourcesProvider
import androidx.lifecycle.viewModelScope
import common.BindingValue
import kotlinx.coroutines.launch
import app.onboarding.redeem.redeemProductCoroutine
import app.onboarding.redeem.trackError
import app.session.PurchaseRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId

/**
 * The step before a voucher's product is redeemed: the product, its auto-renewal choice and the
 * rider's agreement.
 */
class BeforeYouRedeemViewModel(
    val analytics: AnalyticsEventLogger,
    val networkMonitor: ConnectivityState,
    val productRepository: PurchaseRepository,
    val userRepository: UserSessionManager,
    val schedulerProvider: SchedulerProvider,
) : ViewModel() {
    val productId = MutableLiveData<ProductId>()
    /** Minutes the voucher's product lasts. */
    var productDuration: Long? = null
    /** The voucher's product, shown while the rider decides. */
    val productDetails: LiveData<Product?> = productId.switchMap { productRepository.observeProduct(it) }
    /** The product once the server has redeemed the voucher for it; nothing before. */
    val redeemedProductId = MutableLiveData<ProductId>()
    val product: LiveData<Product?> = redeemedProductId.switchMap { productRepository.observeProduct(it) }
    /** The server's refusal of the code, shown to the rider. */
    val errorMessage = SingleLiveEvent<String>()
    val showAutoRenewalCheckbox = MutableLiveData(false)
    val autoRenewalEnabled = MutableLiveData(false)
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isAgreed = MediatorLiveData(false)
    @JvmField val autoRenewal = MediatorLiveData<AutoRenewalViewState>().apply {
        addSource(showAutoRenewalCheckbox) { value = AutoRenewalViewState(it, it, productDetails.value?.description.orEmpty()) }
    }

    @JvmField val events = SingleLiveEvent<Event>()
    @JvmField val confirmState = MediatorLiveData<NegatedFlag>().apply {
        addSource(isLoading) { value = NegatedFlag(!it) }
    }
    @JvmField val content: MutableLiveData<ContentViewState> = MediatorLiveData<ContentViewState>().apply {
        addSource(productDetails) { value = ContentViewState(it != null, it?.description?.let { text -> BindingValue(text = text) }) }
    }

    /** The onboarding flow's voucher code, redeemed when the rider confirms. */
    var redeemCode: String? = null
    /** The code to redeem; each value runs the redeem once (BeforeYouRedeemObserver). */
    @JvmField val voucherCode = SingleLiveEvent<String>()
    /** Where the purchase's terms come from: the products the rider agrees to. */
    val tosRepository get() = productRepository

    /** The rider confirms: the voucher is redeemed, with the screen loading meanwhile. */
    fun submit() {
        voucherCode.value = redeemCode ?: return
    }

    /** Redeems the voucher code on the server, then reloads its product; a refusal is reported. */
    fun performRedeem() {
        val code = voucherCode.value ?: return
        val id = productId.value ?: return
        isLoading.value = true
        viewModelScope.launch {
            try {
                productRepository.redeem(code)
                loadProduct(id)
                redeemedProductId.value = id
            } catch (err: Exception) {
                analytics.trackError("Onboarding", err.message.orEmpty())
                errorMessage.value = ErrorMessages.errorMessage(err, ResourcesProvider(schedulerProvider.context))
            }
            isLoading.value = false
        }
    }

    suspend fun loadProduct(productId: ProductId) = redeemProductCoroutine(this, productId.value)

    /** Without renewal there is nothing the rider agrees to beyond the redemption itself. */
    fun autoRenewalDeselected() {
        isAgreed.value = true
    }
}
