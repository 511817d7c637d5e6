package no.talrebex.jalritia.ui.profile

import analytics.AnalyticsEventLogger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.profile.AccountViewState
import app.profile.ContainerViewState
import app.profile.IndicatorViewState
import app.profile.LogoutEvent
import app.profile.ProfileDestination
import app.profile.SupportSectionViewState
import app.profile.WhoAmISectionViewState
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.PhoneNumberFormatter
import app.state.SingleLiveEvent
import common.BindingValue
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.PenaltyStatus
import no.talrebex.jalritia.model.User

/**
 * The profile screen: the signed-in user's card, phone, payment and subscription state, the menu's
 * navigation and log out.
 */
class ProfileViewModel(
    @JvmField val connectivityMonitor: ConnectivityState,
    val schedulerProvider: SchedulerProvider,
    val phoneNumberFormatter: PhoneNumberFormatter,
    val analytics: AnalyticsEventLogger,
    val systemMetadataRepository: SystemMetadataRepository,
    val userRepository: UserSessionManager
) : ViewModel() {

    /**
     * The log-out dialog's name for connectivityMonitor.
     */
    val networkMonitor: ConnectivityState
        get() = connectivityMonitor

    @JvmField
    val logoutEvent = SingleLiveEvent<LogoutEvent>()
    @JvmField
    val navigationEvent = SingleLiveEvent<ProfileDestination>()
    /** Set once the user is logged out here; the screen then ends the session in the app. */
    val loggedOut = SingleLiveEvent<Unit>()

    @JvmField
    val indicatorState = MutableLiveData(IndicatorViewState(false))
    @JvmField
    val supportSectionState = MutableLiveData(SupportSectionViewState())
    @JvmField
    val accountState = MutableLiveData<AccountViewState>()
    @JvmField
    val whoAmISectionState = MutableLiveData<WhoAmISectionViewState>()

    /**
     * Follows the stored user; each user also refreshes the other states, so they stay current
     * while the screen observes this one.
     */
    @JvmField
    val containerState = MediatorLiveData<ContainerViewState>().apply {
        addSource(userRepository.userStateFlowShared) { user -> if (user != null) value = showUser(user) }
    }

    private fun showUser(user: User): ContainerViewState {
        val penalized = user.penaltyStatus != PenaltyStatus.NO_PENALTIES
        accountState.value = AccountViewState(
            BindingValue(text = user.name.orEmpty()),
            if (penalized) BindingValue(R.string.profile_penalties_warning_description) else BindingValue(text = user.email.orEmpty()),
            user.hasToAddPaymentMethod() || user.hasToUpdateExpiredPaymentMethod(),
            user.hasName() || user.hasEmail() || penalized
        )
        whoAmISectionState.value = WhoAmISectionViewState(BindingValue(text = user.mobile?.let { phoneNumberFormatter.formatNumber(it) }))
        // Posted: the binding reads this state before it starts observing containerState, whose
        // first user lands here while the binding ignores changes; a set value would be lost.
        indicatorState.postValue(IndicatorViewState(
            user.hasUnpaidOrders || user.hasUnpaidInvoices
        ))
        return ContainerViewState(user.hasSubscription(), user.productRenewals.isNotEmpty())
    }

    /**
     * The card's action: a card to add or renew is done on the payment method screen.
     */
    fun onActionClicked() {
        navigationEvent.value = ProfileDestination.PAYMENT_METHOD
    }

    /**
     * Takes this device's push token off the account, then reports the log out.
     */
    suspend fun logOut() {
        userRepository.clearFcmTokenInBackend()
        loggedOut.value = Unit
    }
}
