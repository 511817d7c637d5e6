/*
 * Loads the system's legal consents once at creation, then recomputes uiState whenever loading or
 * any of the four boxes changes, so box visibility and the accept button follow the user's
 * choices. acceptTerms sends the shown consents with their box values, stores the returned user
 * and fires accepted; being offline or any failure ends in errorMessage instead. Until the load
 * succeeds, accept stays disabled.
 */
package no.talrebex.jalritia.ui.terms

import timber.log.Timber
import kotlinx.coroutines.launch
import analytics.AnalyticsEventLogger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.BindingValue
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ConsentEnforcement.HIDDEN
import no.talrebex.jalritia.model.ConsentEnforcement.REQUIRED
import no.talrebex.jalritia.model.LegalConsent
import no.talrebex.jalritia.model.LegalConsentInput
import no.talrebex.jalritia.model.LegalConsentType
import no.talrebex.jalritia.model.LegalConsentType.REGISTRATION_AGREEMENT_WITHDRAWAL
import no.talrebex.jalritia.model.LegalConsentType.SEND_DATA_TO_THIRD_PARTIES
import no.talrebex.jalritia.model.LegalConsentType.SUBSCRIPTION_AGREEMENT_WITHDRAWAL
import no.talrebex.jalritia.model.LegalConsentType.TERMS_OF_USE_AND_PRIVACY_POLICY
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import termsui.TermsUiState

/**
 * The updated terms: one box per consent of the system (terms and privacy, registration
 * withdrawal, subscription withdrawal, sending data to third parties), shown unless HIDDEN.
 * Accept is enabled once every REQUIRED shown box is checked; it sends the consents and keeps the
 * user the platform answers with.
 */
class TermsUpdatedViewModel(
    private val networkStateHolder: ConnectivityState,
    private val analytics: AnalyticsEventLogger,
    private val authErrorHandler: AuthErrorHandler,
    systemRepository: SystemMetadataRepository,
    private val userRepository: UserSessionManager,
) : ViewModel() {

    private var legalConsents: List<LegalConsent> = emptyList()
    /**
     * Guards acceptEnabled: before loading, legalConsents is empty, every consent() is null and
     * the required check would pass with nothing shown.
     */
    private var consentsLoaded = false
    private val isLoading = MutableLiveData(false)

    @JvmField
    val firstChecked = MutableLiveData(false)
    @JvmField
    val secondChecked = MediatorLiveData(false)
    @JvmField
    val thirdChecked = MutableLiveData(false)
    @JvmField
    val fourthChecked = MutableLiveData(false)
    @JvmField
    val uiState = MediatorLiveData(TermsUiState())

    val accepted = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<BindingValue>()

    /**
     * Each source recomputes the whole state, so the order in which the values change does not
     * matter.
     */
    init {
        listOf(isLoading, firstChecked, secondChecked, thirdChecked, fourthChecked).forEach { source ->
            uiState.addSource(source) { updateUiState() }
        }
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                legalConsents = systemRepository.getMetaData().legalConsents
                consentsLoaded = true
                updateUiState()
            } catch (e: Exception) {
                Timber.e(e, "Could not load the legal consents")
                errorMessage.value = BindingValue(R.string.error_generic_unknown_message)
            }
        }
    }

    /**
     * A HIDDEN consent counts as absent; with several entries of one type, the first non-hidden
     * one wins.
     */
    private fun consent(type: LegalConsentType): LegalConsent? =
        legalConsents.firstOrNull { it.type == type && it.enforcement != HIDDEN }

    /**
     * Types without a box give null, which leaves them out of the inputs acceptTerms sends.
     */
    private fun checkedOf(type: LegalConsentType): Boolean? = when (type) {
        TERMS_OF_USE_AND_PRIVACY_POLICY -> firstChecked.value
        REGISTRATION_AGREEMENT_WITHDRAWAL -> secondChecked.value
        SUBSCRIPTION_AGREEMENT_WITHDRAWAL -> thirdChecked.value
        SEND_DATA_TO_THIRD_PARTIES -> fourthChecked.value
        else -> null
    }

    /**
     * Example: terms REQUIRED and checked, third parties optional and unchecked, the rest hidden:
     * requiredChecked is true, two boxes show and accept is enabled once loaded and not loading;
     * unchecking terms disables it again.
     */
    private fun updateUiState() {
        val loading = isLoading.value == true
        // A shown REQUIRED consent must be checked; other consents never hold accept back.
        val requiredChecked = listOf(TERMS_OF_USE_AND_PRIVACY_POLICY, REGISTRATION_AGREEMENT_WITHDRAWAL,
            SUBSCRIPTION_AGREEMENT_WITHDRAWAL, SEND_DATA_TO_THIRD_PARTIES).all { type ->
            consent(type)?.enforcement != REQUIRED || checkedOf(type) == true
        }
        uiState.value = TermsUiState(
            firstOptionVisible = consent(TERMS_OF_USE_AND_PRIVACY_POLICY) != null,
            secondOptionVisible = consent(REGISTRATION_AGREEMENT_WITHDRAWAL) != null,
            thirdOptionVisible = consent(SUBSCRIPTION_AGREEMENT_WITHDRAWAL) != null,
            fourthOptionVisible = consent(SEND_DATA_TO_THIRD_PARTIES) != null,
            acceptEnabled = !loading && consentsLoaded && requiredChecked,
            loading = loading
        )
    }

    /**
     * Suspends in the caller's coroutine; isLoading is set before the request and cleared in
     * finally, so accept stays disabled while the request runs.
     */
    suspend fun acceptTerms() {
        // Checked before isLoading is touched, so going offline leaves the screen's state
        // unchanged.
        if (!networkStateHolder.connected.get()) {
            errorMessage.value = BindingValue(R.string.error_not_connected)
            return
        }
        isLoading.value = true
        try {
            // Each shown consent that has a box goes out with its current value, false included,
            // so an unchecked optional consent is sent as false rather than omitted.
            val inputs = legalConsents.mapNotNull { legalConsent ->
                if (legalConsent.enforcement == HIDDEN) null
                else checkedOf(legalConsent.type)?.let { LegalConsentInput(legalConsent, it) }
            }
            val user = userRepository.remoteDataSource.updateLegalConsents(inputs)
            // The user returned by the platform replaces the stored one before accepted fires.
            userRepository.setUserAndPersist(user)
            analytics.logAction("Terms", "Accepted updated terms")
            accepted.value = Unit
        } catch (e: Exception) {
            Timber.e(e, "Could not accept the updated terms")
            // The raw exception goes to the auth error handler; the user only sees the generic
            // message.
            authErrorHandler.reportError(e)
            errorMessage.value = BindingValue(R.string.error_generic_unknown_message)
        } finally {
            isLoading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the sources added in init.
        listOf(isLoading, firstChecked, secondChecked, thirdChecked, fourthChecked).forEach { uiState.removeSource(it) }
    }
}
