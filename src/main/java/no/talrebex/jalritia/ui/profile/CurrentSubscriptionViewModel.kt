package no.talrebex.jalritia.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.session.PurchaseRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import app.jalritia.state.ResourcesProvider
import app.state.ErrorMessages
import no.talrebex.jalritia.model.User
import app.profile.ConsentEvent
import java.text.DateFormat
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ProductRenewalFailed
import no.talrebex.jalritia.model.ProductRenewalPending
import no.talrebex.jalritia.model.ProductRenewalScheduled

/**
 * The rider's current pass on the profile, and the dialogs its card opens.
 */
class CurrentSubscriptionViewModel(
    val purchaseRepository: PurchaseRepository,
    val systemRepository: SystemMetadataRepository,
    val userRepository: UserSessionManager,
    val tripRepository: TripRepository,
    val currencyFormatter: CurrencyFormatter,
    val schedulerProvider: SchedulerProvider,
) : ViewModel() {
    val voucherCodeToDisplay = MutableLiveData<String?>()
    val showBuyPassDialogEvent = SingleLiveEvent<Unit>()
    val showAutoPaymentDialogEvent = SingleLiveEvent<ConsentEvent>()
    /** The system's page where the rider freezes the pass (the dialog handler opens it as a URL). */
    val showFreezeOptionsDialogEvent = SingleLiveEvent<String>()
    val showConfirmCancelFreezeDialogEvent = SingleLiveEvent<ConsentEvent>()
    /** The system's page where the rider ends the pass's freeze. */
    val showCancelFreezeOptionsDialogEvent = SingleLiveEvent<String>()
    /** The rider as the server last told it: the pass and its product renewals. */
    val user = MutableLiveData<User?>(userRepository.user)
    /** What the card's renewal switch does now: renewal is on while the rider has a renewal. */
    val renewalAction: RenewalAction
        get() = if (user.value?.productRenewals.isNullOrEmpty()) RenewalAction.ENABLE else RenewalAction.DISABLE
    val errorMessage = SingleLiveEvent<String>()
    private val strings = ResourcesProvider(schedulerProvider.context)
    /** What a confirmation dialog waits for, run once the rider confirms. */
    var pendingAction: (suspend () -> Unit)? = null

    /** The card's pass: the product's name, or nothing without a pass. */
    fun passName(user: User?): String? = user?.subscription?.product?.name

    /** Until when the pass runs. */
    fun passValidity(user: User?): String? = user?.subscription?.activeTo?.let {
        strings.getString(arrayOf(DateFormat.getDateInstance(DateFormat.MEDIUM).format(it)), R.string.subscription_valid_to)
    }

    /** The renewal as the server has it: scheduled with its price and date, pending, or failed. */
    fun renewalStatus(user: User?): String? = when (val renewal = user?.productRenewals?.firstOrNull()) {
        is ProductRenewalScheduled -> strings.getString(
            arrayOf(currencyFormatter.format(renewal.productPrice), DateFormat.getDateInstance(DateFormat.MEDIUM).format(renewal.scheduledAt)),
            R.string.subscription_renewal_scheduled
        )
        is ProductRenewalPending -> strings.getString(R.string.subscription_renewal_pending)
        is ProductRenewalFailed -> strings.getString(arrayOf(renewal.productName), R.string.subscription_renewal_failed)
        else -> null
    }

    /** The renewal button's text: turn it on, or off. */
    fun renewalCtaText(user: User?): String? = user?.subscription?.let {
        strings.getString(if (renewalAction == RenewalAction.ENABLE) R.string.subscription_renewal_enable else R.string.subscription_renewal_disable)
    }

    /** The renewal button: the rider confirms turning the renewal on or off. */
    fun onRenewalClicked() {
        val enable = renewalAction == RenewalAction.ENABLE
        showAutoPaymentDialogEvent.value = ConsentEvent(
            strings.getString(if (enable) R.string.subscription_renewal_enable else R.string.subscription_renewal_disable),
            strings.getString(if (enable) R.string.subscription_renewal_enable_message else R.string.subscription_renewal_disable_message)
        )
    }

    /** The system's page at path, as the rider's browser opens it. */
    private fun page(path: String): String? = app.viewmodel.ViewModelFactory(systemRepository).uriFor(path)?.toString()

    /** The freeze button: the system's freeze options page. */
    fun onFreezeClicked() {
        showFreezeOptionsDialogEvent.value = page("/pass/freeze") ?: return
    }

    /** The cancel-freeze button: once the rider confirms, the system's page to end the freeze. */
    fun onCancelFreezeClicked() {
        val url = page("/pass/freeze/cancel") ?: return
        pendingAction = { showCancelFreezeOptionsDialogEvent.value = url }
        showConfirmCancelFreezeDialogEvent.value = ConsentEvent(
            strings.getString(R.string.products_cancel_freeze),
            strings.getString(R.string.products_cancel_freeze_message)
        )
    }

    /** Runs the action the confirmed dialog waited for. */
    suspend fun runPendingAction() {
        pendingAction?.also { pendingAction = null }?.invoke()
    }

    /** Pays what the rider owes; the card then shows the rider as the server has it. */
    suspend fun payOffUnpaidOrders() {
        try {
            purchaseRepository.api.payoffUnpaidOrders()
            user.value = userRepository.refreshCurrentUser()
        } catch (e: Exception) {
            errorMessage.value = ErrorMessages.errorMessage(e, strings)
        }
    }

    /** Turns the renewal of productId on or off; the card then shows the rider as the server has it. */
    suspend fun updateProductRenewal(productId: String, enabled: Boolean) {
        try {
            purchaseRepository.api.updateProductRenewal(productId, enabled)
            user.value = userRepository.refreshCurrentUser()
        } catch (e: Exception) {
            errorMessage.value = ErrorMessages.errorMessage(e, ResourcesProvider(schedulerProvider.context))
        }
    }
}

/** The renewal switch's action, by ordinal: turn renewal on, or off. */
enum class RenewalAction {
    ENABLE,
    DISABLE,
}
