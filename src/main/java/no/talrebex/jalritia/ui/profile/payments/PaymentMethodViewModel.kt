package no.talrebex.jalritia.ui.profile.payments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalritia.state.SchedulerProvider
import app.session.PaymentRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.session.WalletRepository
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.CardPaymentMethod
import no.talrebex.jalritia.model.User
import timber.log.Timber

/**
 * The user's payment card and wallet balance, and the removal of the card (not while a trip is
 * under way).
 */
class PaymentMethodViewModel(
    private val paymentRepository: PaymentRepository,
    schedulerProvider: SchedulerProvider,
    private val tripRepository: TripRepository,
    val userRepository: UserSessionManager,
    private val walletRepository: WalletRepository,
    private val currencyFormatter: CurrencyFormatter,
    @JvmField val appConfigRepository: SystemMetadataRepository
) : ViewModel() {
    val paymentMethod = MutableLiveData<CardPaymentMethod?>()
    val walletBalance = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<Int>()

    init {
        viewModelScope.launch { loadPaymentMethods(this@PaymentMethodViewModel) }
    }

    /** Shows the user's card, if it is one, and the wallet's balance where the wallet is on. */
    private fun show(user: User?) {
        paymentMethod.value = user?.paymentMethod as? CardPaymentMethod
        walletBalance.value = user?.wallet?.takeIf { it.enabled }?.let { currencyFormatter.getFormattedCurrency(it.balance, it.currency) }
    }

    suspend fun reloadPaymentMethods() = refreshPaymentMethod(this)

    /** Removes the card (PaymentDialogClickListener's confirmation). */
    suspend fun removePaymentMethod() = deletePaymentMethod(this)

    /** Opts the user in to the wallet, then shows its balance. */
    suspend fun setupWallet() {
        try {
            paymentRepository.api.enableWallet()
        } catch (e: Exception) {
            Timber.w(e, "Opting in to the wallet failed.")
            errorEvent.value = R.string.wallet_event_failure_message
            return
        }
        refreshPaymentMethod(this)
    }

    /** The payment provider's setup page to add a card on, once asked for. */
    val setupPageEvent = SingleLiveEvent<String>()

    /** Asks the platform for the provider's setup page, where the user adds a card. */
    suspend fun openSetupPage() {
        isLoading.value = true
        try {
            setupPageEvent.value = paymentRepository.api.createSetupSession().redirectUrl
        } catch (e: Exception) {
            Timber.w(e, "Opening the payment setup page failed.")
            errorEvent.value = R.string.wallet_event_failure_message
        } finally {
            isLoading.value = false
        }
    }

    companion object {
        /** Fetches the user from the platform and shows their payment methods. */
        @JvmStatic
        suspend fun loadUser(viewModel: PaymentMethodViewModel) {
            viewModel.show(viewModel.userRepository.refreshCurrentUser())
        }

        /** Shows the stored user's payment methods at once, then the platform's. */
        @JvmStatic
        suspend fun loadPaymentMethods(viewModel: PaymentMethodViewModel) {
            viewModel.show(viewModel.userRepository.user)
            fetchPaymentMethods(viewModel)
        }

        /** The platform's payment methods of the user, with the loading state shown meanwhile. */
        @JvmStatic
        suspend fun fetchPaymentMethods(viewModel: PaymentMethodViewModel) {
            viewModel.isLoading.value = true
            try {
                loadUser(viewModel)
            } catch (e: Exception) {
                Timber.w(e, "Loading payment methods failed.")
                viewModel.errorEvent.value = R.string.wallet_token_error
            } finally {
                viewModel.isLoading.value = false
            }
        }

        @JvmStatic
        suspend fun loadPaymentMethod(viewModel: PaymentMethodViewModel) = fetchPaymentMethods(viewModel)

        @JvmStatic
        suspend fun refreshPaymentMethod(viewModel: PaymentMethodViewModel) = fetchPaymentMethods(viewModel)

        /** Removes the card, unless a trip is under way, then shows what the user has left. */
        @JvmStatic
        suspend fun deletePaymentMethod(viewModel: PaymentMethodViewModel) {
            val trip = viewModel.tripRepository.currentTrip
            if (trip != null && !trip.isNonActivePlaceholder && !trip.isEnded) {
                viewModel.errorEvent.value = R.string.msg_payment_card_in_use_by_trip
                return
            }
            try {
                viewModel.paymentRepository.api.removePaymentMethod()
            } catch (e: Exception) {
                Timber.w(e, "Removing the payment method failed.")
                viewModel.errorEvent.value = R.string.wallet_event_failure_message
                return
            }
            refreshPaymentMethod(viewModel)
        }
    }
}
