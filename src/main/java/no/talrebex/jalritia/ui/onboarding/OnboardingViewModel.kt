package no.talrebex.jalritia.ui.onboarding

import analytics.AnalyticsEventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.onboarding.redeem.VoucherCodeValidationResult
import app.session.ConfigRepository
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.SingleLiveEvent
import navigation.Next
import navigation.OnboardingNavigation
import no.talrebex.jalritia.model.LegalConsentType
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.User

/**
 * The onboarding flow, shared by its screens (activity scope): sign-up or sign-in by phone and SMS
 * code, the product or voucher picked on the way, and whether onboarding is done.
 */
class OnboardingViewModel(
    @JvmField val analytics: AnalyticsEventLogger,
    val savedStateHandle: SavedStateHandle,
    private val systemRepository: SystemMetadataRepository,
    private val authRepository: ConfigRepository,
    private val userRepository: UserSessionManager,
    authErrorHandler: AuthErrorHandler,
) : ViewModel() {

    @JvmField
    val navigationEvent = SingleLiveEvent<OnboardingNavigation>()
    /**
     * Product details to show, or the close and back events of the voucher screens.
     */
    val showProductDetails = SingleLiveEvent<Any>()
    /** A one-shot event, like the two above: a recreated activity is not handed the state again. */
    val phoneAuthState = SingleLiveEvent<Any>()
    val isBusy = MutableLiveData(false)
    /**
     * Whether the signed-in user has accepted the terms.
     */
    val termsFlag = MutableLiveData(false)
    /**
     * true once onboarding is done and the app can go on.
     */
    val completed = MutableLiveData(false)

    /**
     * Kept in savedStateHandle too, so the number survives process recreation.
     */
    var phoneNumber: String? = savedStateHandle["PHONE_NUMBER"]
    var smsCode: String? = null
    var legalConsents: List<LegalConsentType> = emptyList()
    var isSignUp = false
    var authenticationCode: String? = null
    var productId: ProductId? = null
    var productDuration: Long? = null
    var redeemCode: String? = null
    var selectedProductId: ProductId? = null
    var isStandaloneFlow = false
    var shouldShowCloseButton = false
    var isSubscriptionSelected = false
        private set
    private var user: User? = userRepository.user

    /**
     * Signed in (not signing up) with an account that has accepted the terms.
     */
    val isReturningUser: Boolean
        get() = !isSignUp && authRepository.isLoggedIn() && user?.agreedToTerms == true

    /**
     * The system asks for an email and the user has none yet.
     */
    val mustAskForEmail: Boolean
        get() = systemRepository.requiresUserEmail() && user?.hasEmail() != true

    /**
     * A rider is signed in (the products need it).
     */
    val isLoggedIn: Boolean
        get() = authRepository.isLoggedIn()

    fun setSubscriptionSelected(selected: Boolean) {
        isSubscriptionSelected = selected
        selectedProductId = if (selected) productId else null
    }

    fun setUser(user: User) {
        this.user = user
        termsFlag.value = user.agreedToTerms
    }

    fun onStartClicked() {
        analytics.logAction("Login", "Start")
        navigationEvent.value = Next
    }

    fun continueToNextStep() {
        navigationEvent.value = Next
    }

    fun completeReturningUser() {
        completed.value = true
    }

    /**
     * A valid voucher code: its product is the one to redeem next.
     */
    fun onVoucherCodeValidated(result: VoucherCodeValidationResult) {
        redeemCode = result.voucherCode
        productId = result.productForVoucherCode.id
        productDuration = result.productForVoucherCode.durationInMinutes
        navigationEvent.value = Next
    }

    fun onVoucherRedeemed() {
        navigationEvent.value = Next
    }
}
