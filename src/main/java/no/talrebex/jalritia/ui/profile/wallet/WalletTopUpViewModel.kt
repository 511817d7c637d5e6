package no.talrebex.jalritia.ui.profile.wallet

import analytics.AnalyticsEventLogger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.PaymentRepository
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.session.WalletRepository
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import app.wallet.payment.ConfirmTopUpEvent
import app.wallet.payment.CustomPaymentOption
import app.wallet.payment.DialogContent
import app.wallet.payment.ErrorEvent
import app.wallet.payment.OpenWebEvent
import app.wallet.payment.PaymentMethodsDialogViewState
import app.wallet.payment.PaymentOption
import app.wallet.payment.PredefinedPaymentOption
import app.wallet.payment.ShowDialogEvent
import app.wallet.payment.TopUpSuccessEvent
import app.wallet.payment.WalletTopUpEvent
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AsyncProcessCompleted
import no.talrebex.jalritia.model.AsyncProcessFailed
import no.talrebex.jalritia.model.ConfirmationSessionStripe
import no.talrebex.jalritia.model.PaymentDocumentType
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.model.WalletError
import no.talrebex.jalritia.model.WalletErrorSource
import timber.log.Timber

/**
 * Tops the wallet up: the rider picks one of the set amounts or types one, the top-up is placed as
 * an order and paid at the payment provider, and the order is checked once the payment page is
 * done.
 */
class WalletTopUpViewModel(
    private val walletRepository: WalletRepository,
    private val userRepository: UserSessionManager,
    private val paymentRepository: PaymentRepository,
    val analytics: AnalyticsEventLogger,
    schedulerProvider: SchedulerProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val systemRepository: SystemMetadataRepository
) : ViewModel() {
    private val resourcesProvider = ResourcesProvider(schedulerProvider.context)

    /** The set amounts at positions 1 to 4, the first picked, then the typed amount. */
    val paymentOptions = MutableLiveData<List<PaymentOption>>(
        PREDEFINED_AMOUNTS.mapIndexed { index, amount ->
            PredefinedPaymentOption(index + 1, currencyFormatter.format(amount), amount, index == 0)
        } + CustomPaymentOption(0, "", 0.0, false)
    )
    val amountFocusGranted = MutableLiveData(false)
    @JvmField
    val loading = MutableLiveData(false)
    @JvmField
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(paymentOptions) { value = (selectedAmount() ?: 0.0) > 0.0 }
    }
    @JvmField
    val buttonText = MediatorLiveData<String>().apply {
        addSource(paymentOptions) {
            val amount = selectedAmount()?.takeIf { it > 0.0 }
            value = resourcesProvider.getString(R.string.wallet_top_up) + (amount?.let { " " + currencyFormatter.format(it) } ?: "")
        }
    }
    val paymentMethodsDialogViewState = SingleLiveEvent<PaymentMethodsDialogViewState>()
    val walletTopUpEvents = SingleLiveEvent<WalletTopUpEvent>()

    private var paymentMethod: PaymentMethodType? = null
    /** The order of the top-up under way, until it is paid. */
    private var pendingOrderId: String? = null

    private fun selectedAmount(): Double? = paymentOptions.value?.firstOrNull { it.checked }?.amount

    /** Picks the option at index; the typed amount takes the keyboard focus, the others give it up. */
    fun selectAmount(index: Int) {
        val options = paymentOptions.value!!
        paymentOptions.value = options.mapIndexed { i, option ->
            when (option) {
                is PredefinedPaymentOption -> option.copy(checked = i == index)
                is CustomPaymentOption -> option.copy(checked = i == index)
            }
        }
        amountFocusGranted.value = options[index] is CustomPaymentOption
    }

    fun onAmountFocusChange(hasFocus: Boolean) {
        val customIndex = paymentOptions.value!!.indexOfFirst { it is CustomPaymentOption }
        if (hasFocus && !paymentOptions.value!![customIndex].checked) selectAmount(customIndex)
    }

    /** The typed amount; text that is no number counts as nothing. */
    fun onAmountChanged(text: CharSequence?) {
        paymentOptions.value = paymentOptions.value!!.map { option ->
            if (option is CustomPaymentOption) option.copy(text = text.toString(), amount = text.toString().toDoubleOrNull() ?: 0.0) else option
        }
    }

    fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
        paymentMethod = paymentMethodType
        if (paymentMethodType != null) viewModelScope.launch { topUp() }
    }

    /** Asks the rider to confirm topping up the chosen amount. */
    fun confirmTopUp() {
        val amount = selectedAmount()?.takeIf { it > 0.0 } ?: return
        walletTopUpEvents.value = ConfirmTopUpEvent(DialogContent(resourcesProvider.getString(R.string.wallet_top_up),
            resourcesProvider.getString(R.string.wpay_top_up_confirm_message, currencyFormatter.format(amount))))
    }

    /**
     * Places the top-up and pays it. Where the system offers several payment methods and none is
     * picked yet, the rider is asked for one first.
     */
    suspend fun topUp() {
        val amount = selectedAmount()?.takeIf { it > 0.0 } ?: return
        val paymentMethods = systemRepository.metadata.availablePaymentMethods
        if (paymentMethod == null && paymentMethods.size > 1) {
            paymentMethodsDialogViewState.value = PaymentMethodsDialogViewState(true, paymentMethods)
            return
        }
        loading.value = true
        try {
            val orderId = walletRepository.api.placeWalletDepositOrder(amount)
            pendingOrderId = orderId
            analytics.logAction("wallet_top_up", "order_placed")
            // A picked method is paid with at its checkout; without one the order is charged.
            val method = paymentMethod
            if (method != null) walletTopUpEvents.value = OpenWebEvent(paymentRepository.api.payOrderCheckout(orderId, method).redirectUrl)
            else when (val charge = paymentRepository.api.payOrder(orderId)) {
                is ConfirmationSessionStripe -> walletTopUpEvents.value = OpenWebEvent(charge.redirectUrl)
                else -> completeTopUp()
            }
        } catch (e: Exception) {
            Timber.w(e, "Wallet top-up failed.")
            showError(e)
        } finally {
            loading.value = false
        }
    }

    /**
     * Checks the top-up under way once the payment page is closed: paid, it is done; still open, the
     * rider is told and may check again; failed, the error is shown.
     */
    fun topUpDummy() {
        val orderId = pendingOrderId ?: return
        viewModelScope.launch {
            loading.value = true
            try {
                when (paymentRepository.api.getAsyncProcessStatus(orderId, PaymentDocumentType.ORDER)) {
                    is AsyncProcessCompleted -> completeTopUp()
                    is AsyncProcessFailed -> showError(null)
                    else -> walletTopUpEvents.value = ShowDialogEvent(DialogContent(
                        resourcesProvider.getString(R.string.wallet_top_up),
                        resourcesProvider.getString(R.string.order_pending_payment)
                    ))
                }
            } catch (e: Exception) {
                Timber.w(e, "Checking the wallet top-up failed.")
                showError(e)
            } finally {
                loading.value = false
            }
        }
    }

    private suspend fun completeTopUp() {
        pendingOrderId = null
        userRepository.refreshCurrentUser()
        walletTopUpEvents.value = TopUpSuccessEvent
    }

    private fun showError(e: Exception?) {
        val text = e?.message ?: resourcesProvider.getString(R.string.wallet_top_up_failed)
        walletTopUpEvents.value = ErrorEvent(WalletError(WalletErrorSource.TOP_UP, text))
    }

    companion object {
        private val PREDEFINED_AMOUNTS = listOf(100.0, 200.0, 300.0, 500.0)
    }
}
