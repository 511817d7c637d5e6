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
    val showAutoPaymentDialogEvent = SingleLiveEvent<Unit>()
    val showFreezeOptionsDialogEvent = SingleLiveEvent<Unit>()
    val showConfirmCancelFreezeDialogEvent = SingleLiveEvent<Unit>()
    val showCancelFreezeOptionsDialogEvent = SingleLiveEvent<Unit>()
    /** The rider as the server last told it: the pass and its product renewals. */
    val user = MutableLiveData<User?>(userRepository.user)
    /** What the card's renewal switch does now: renewal is on while the rider has a renewal. */
    val renewalAction: RenewalAction
        get() = if (user.value?.productRenewals.isNullOrEmpty()) RenewalAction.ENABLE else RenewalAction.DISABLE
    val errorMessage = SingleLiveEvent<String>()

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
