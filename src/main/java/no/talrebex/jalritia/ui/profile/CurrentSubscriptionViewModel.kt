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
}
