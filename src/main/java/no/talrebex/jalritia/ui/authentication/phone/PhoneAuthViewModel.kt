/*
 * Drives the phone-number step of sign-up and login. It holds the typed number, the country code
 * and four consent ticks, derives button state and consent visibility from them, and requests an
 * SMS verification token. Mediator sources added in init recompute submitState and consentsState
 * whenever loading, the number, sign-up mode, system metadata or a tick changes. requestSmsCode
 * builds the consent list from what is visible and ticked, requests the token in viewModelScope
 * and stores it in ConfigRepository. Outcomes reach the view through events as
 * ProceedToSmsCodeVerification or ShowSnackbar.
 */
package no.talrebex.jalritia.ui.authentication.phone

import timber.log.Timber
import kotlinx.coroutines.launch
import analytics.AnalyticsEventLogger
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.BindingValue
import app.util.DisposableBag
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.model.AuthVerificationMode.LOGIN
import no.talrebex.jalritia.model.AuthVerificationMode.SIGNUP
import no.talrebex.jalritia.model.ConsentEnforcement.HIDDEN
import no.talrebex.jalritia.model.ConsentEnforcement.REQUIRED
import no.talrebex.jalritia.model.LegalConsent
import no.talrebex.jalritia.model.LegalConsentInput
import no.talrebex.jalritia.model.LegalConsentType
import no.talrebex.jalritia.model.LegalConsentType.REGISTRATION_AGREEMENT_WITHDRAWAL
import no.talrebex.jalritia.model.LegalConsentType.SEND_DATA_TO_THIRD_PARTIES
import no.talrebex.jalritia.model.LegalConsentType.SUBSCRIPTION_AGREEMENT_WITHDRAWAL
import no.talrebex.jalritia.model.LegalConsentType.TERMS_OF_USE_AND_PRIVACY_POLICY
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.PhoneVerificationError
import no.talrebex.jalritia.model.PhoneVerificationRateLimitError
import app.ui.onboarding.sendSmsCodeContinuation
import app.ui.onboarding.ActionsViewState
import app.ui.onboarding.EmptyAuthState
import app.ui.onboarding.PrivacyViewState
import app.ui.onboarding.ProceedToSmsCodeVerification
import app.ui.onboarding.ProceedToSmsCodeVerificationData
import app.ui.onboarding.SelectedProductViewState
import app.ui.onboarding.ShowSnackbar
import app.ui.onboarding.SystemConfigViewState
import app.session.ConfigRepository
import app.session.PurchaseRepository
import app.session.pickSystem
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import app.state.getErrorMessage

class PhoneAuthViewModel(
	private val networkStateHolder: ConnectivityState,
	private val authRepository: ConfigRepository,
	private val userRepository: UserSessionManager,
	val productsRepository: PurchaseRepository,
	val savedStateHandle: SavedStateHandle,
	schedulerProvider: SchedulerProvider,
	analytics: AnalyticsEventLogger,
	systemRepository: SystemMetadataRepository,
) : ViewModel() {

	/**
	 * Used only by showError to turn an exception into text.
	 */
	val resourcesProvider = ResourcesProvider(schedulerProvider.context)
	private val systemMetadata: LiveData<SystemMetadata> = systemRepository.metadataLive
	private val disposables: DisposableBag = DisposableBag(0)

	/**
	 * False until isSignUpMode is set; in login mode every consent is hidden and the ticks are
	 * ignored when Next is enabled.
	 */
	private val isSignUp = MutableLiveData(false)
	@JvmField
	val isLoading = MutableLiveData(false)
	/**
	 * Restored from the saved state under KEY_COUNTRY_CODE, else +33; requestSmsCode prepends it
	 * to phoneNumber unchanged.
	 */
	@JvmField
	val countryCode: MutableLiveData<String> = MutableLiveData(savedStateHandle.get<String>("KEY_COUNTRY_CODE") ?: "+33")
	@JvmField
	val phoneNumber = MutableLiveData("")
	/**
	 * The ticks start false and requestSmsCode reads visible ones with !!, so they must never be
	 * set to null.
	 */
	private val termsAccepted = MutableLiveData(false)
	private val subscriptionAccepted = MutableLiveData(false)
	private val registrationAccepted = MutableLiveData(false)
	private val sendDataAccepted = MutableLiveData(false)

	val verificationState = MediatorLiveData(SelectedProductViewState())
	val submitState = MediatorLiveData(ActionsViewState(isSkipButtonEnabled = false,
													   isNextButtonEnabled = false,
													   isNextButtonVisible = false))
	/**
	 * Starts all-hidden and non-null, because requestSmsCode reads it with !! to decide which
	 * ticks to send.
	 */
	private val consentsState: MediatorLiveData<PrivacyViewState> = MediatorLiveData(PrivacyViewState(
		isTermsAgreementVisible = false,
		isRegistrationWithdrawalVisible = false,
		isSubscriptionWithdrawalVisible = false,
		isSendDataOutVisible = false))

	/**
	 * Reset to its default after a system is picked successfully.
	 */
	val uiState: MutableLiveData<SystemConfigViewState> = MutableLiveData(SystemConfigViewState())
	/**
	 * Carries EmptyAuthState, ProceedToSmsCodeVerification and ShowSnackbar to the view.
	 */
	@JvmField
	val events = SingleLiveEvent<Any>()

	// The names the phone screen's binding and its listeners use for the same values.
	@JvmField val termsChecked = termsAccepted
	@JvmField val subscribeChecked = subscriptionAccepted
	@JvmField val smsChecked = subscriptionAccepted
	@JvmField val registerChecked = registrationAccepted
	@JvmField val marketingChecked = registrationAccepted
	@JvmField val sendDataChecked = sendDataAccepted
	@JvmField val pushChecked = sendDataAccepted
	@JvmField val actionsState = submitState
	@JvmField val selectedProductState = verificationState
	@JvmField val systemConfigState = uiState
	@JvmField val privacyState = consentsState

	fun onSendClicked() = requestSmsCode()

	/**
	 * Each source change recomputes the whole state; a mediator only receives source changes while
	 * it is observed, so the view must observe submitState and consentsState to keep them current.
	 */
	init {
		uiState.value = SystemConfigViewState()

		consentsState.addSource(isSignUp) {
			updateConsentsState()
		}

		consentsState.addSource(systemMetadata) {
			updateConsentsState()
		}

		submitState.addSource(isLoading) {
			updateSubmitState()
		}

		submitState.addSource(phoneNumber) {
			updateSubmitState()
		}

		submitState.addSource(isSignUp) {
			updateSubmitState()
		}

		submitState.addSource(systemMetadata) {
			updateSubmitState()
		}

		submitState.addSource(termsAccepted) {
			updateSubmitState()
		}

		submitState.addSource(registrationAccepted) {
			updateSubmitState()
		}

		submitState.addSource(subscriptionAccepted) {
			updateSubmitState()
		}

		submitState.addSource(sendDataAccepted) {
			updateSubmitState()
		}
	}

	/**
	 * Runs inside viewModelScope's main dispatcher, so isLoading and events can be set directly.
	 * If requestVerificationToken throws, the rest is skipped, the stored token stays as it was
	 * and requestSmsCode's catch handles the error.
	 */
	private suspend fun requestVerification(
		formattedPhone: String,
		mode: AuthVerificationMode,
		consents: List<LegalConsentInput>,
		signUp: Boolean
	) {
		val token = userRepository.requestVerificationToken(formattedPhone, mode, consents)

		Timber.d("SMS code requested for ${getUserType()} user")

		authRepository.setVerificationToken(token)

		isLoading.value = false

		// Only the consent types, not their ticks, are passed on to the SMS code step.
		val data = ProceedToSmsCodeVerificationData(formattedPhone, legalConsentsInput = consents.map { it.legalConsent.type })
		events.value = ProceedToSmsCodeVerification(data)
	}

	/**
	 * Sign-up enables Next only when not loading, the number is non-empty and every required
	 * consent is ticked; login needs just the first two. Skip and Next visibility both follow the
	 * loading flag. Example: sign-up, number typed, terms REQUIRED but unticked gives Next
	 * disabled.
	 */
	fun updateSubmitState() {
		// Both start non-null; setting either to null would throw here.
		val loading = isLoading.value!!
		val phone = phoneNumber.value!!

		val uiEnabled = !loading

		val state = if (isSignUp.value == true) {

			val nextEnabled = !loading && phone.isNotEmpty() && isConsentRequired(
				TERMS_OF_USE_AND_PRIVACY_POLICY,
				termsAccepted.value == true
			) && isConsentRequired(
				REGISTRATION_AGREEMENT_WITHDRAWAL,
				registrationAccepted.value == true
			) && isConsentRequired(
				SUBSCRIPTION_AGREEMENT_WITHDRAWAL,
				subscriptionAccepted.value == true
			) && isConsentRequired(
				SEND_DATA_TO_THIRD_PARTIES,
				sendDataAccepted.value == true
			)

			ActionsViewState(
				isSkipButtonEnabled = uiEnabled,
				isNextButtonEnabled = nextEnabled,
				isNextButtonVisible = uiEnabled
			)
		} else {
			val nextEnabled = phone.isNotEmpty() && !loading

			ActionsViewState(
				isSkipButtonEnabled = uiEnabled,
				isNextButtonEnabled = nextEnabled,
				isNextButtonVisible = uiEnabled
			)
		}

		submitState.value = state
	}

	/**
	 * A consent is shown only in sign-up mode, and only when the system metadata lists its type
	 * with enforcement other than HIDDEN; without metadata all four stay hidden.
	 */
	fun updateConsentsState() {
		val isSignUp = isSignUp.value ?: false
		if(!isSignUp) {
			consentsState.value = PrivacyViewState(
				isTermsAgreementVisible = false,
				isRegistrationWithdrawalVisible = false,
				isSubscriptionWithdrawalVisible = false,
				isSendDataOutVisible = false
			)
		} else {
			val existingConsents: List<LegalConsent>? = systemMetadata.value?.legalConsents

			val termsConsent = existingConsents?.firstOrNull { it.type == TERMS_OF_USE_AND_PRIVACY_POLICY }
			val registrationAgreementWithdrawal = existingConsents?.firstOrNull { it.type == REGISTRATION_AGREEMENT_WITHDRAWAL }
			val subscriptionAgreementWithdrawal = existingConsents?.firstOrNull { it.type == SUBSCRIPTION_AGREEMENT_WITHDRAWAL }
			val sendDataToThirdParties = existingConsents?.firstOrNull { it.type == SEND_DATA_TO_THIRD_PARTIES }

			consentsState.value = PrivacyViewState(
				isTermsAgreementVisible = termsConsent != null && termsConsent.enforcement != HIDDEN,
				isRegistrationWithdrawalVisible = registrationAgreementWithdrawal != null && registrationAgreementWithdrawal.enforcement != HIDDEN,
				isSubscriptionWithdrawalVisible = subscriptionAgreementWithdrawal != null && subscriptionAgreementWithdrawal.enforcement != HIDDEN,
				isSendDataOutVisible = sendDataToThirdParties != null && sendDataToThirdParties.enforcement != HIDDEN
			)
		}
	}

	/**
	 * True when the consent is satisfied: it is ticked, or it is not REQUIRED for this system.
	 * Example: REQUIRED and unticked gives false; a type the metadata lacks, or no metadata at
	 * all, gives true.
	 */
	fun isConsentRequired(type: LegalConsentType, hasAccepted: Boolean): Boolean {
		val systemConsents = systemMetadata.value?.legalConsents
		val systemConsent = systemConsents?.firstOrNull { it.type == type }

		return (systemConsent?.enforcement == REQUIRED && hasAccepted) ||
			systemConsent?.enforcement != REQUIRED
	}

	private fun getUserType(): String = if (isSignUp.value == true) "new" else "existing"

	/** "new" when signing up, else "existing", for the log. */
	@get:JvmName("userTypeName")
	val userType: String get() = getUserType()

	/** Whether the screen signs a new user up; the onboarding flow sets it. */
	val isSignUpMode: MutableLiveData<Boolean> get() = isSignUp

	/**
	 * Requests an SMS code for [phoneNumber] again, with the system's consents of [legalConsents]
	 * as they are ticked. The new token replaces the stored one; unless [isResend], the SMS
	 * code step follows.
	 */
	suspend fun sendSmsCodeRequest(phoneNumber: String, mode: AuthVerificationMode, legalConsents: List<LegalConsentType>, isResend: Boolean) {
		// As ticked on the phone screen (this view model is shared in the activity).
		val ticked = mapOf(TERMS_OF_USE_AND_PRIVACY_POLICY to termsAccepted.value, REGISTRATION_AGREEMENT_WITHDRAWAL to registrationAccepted.value,
			SUBSCRIPTION_AGREEMENT_WITHDRAWAL to subscriptionAccepted.value, SEND_DATA_TO_THIRD_PARTIES to sendDataAccepted.value)
		// Keeps only the requested types the system still lists; a type outside the four ticks
		// would get null as its answer.
		val consents = systemMetadata.value?.legalConsents.orEmpty()
			.filter { it.type in legalConsents }
			.map { LegalConsentInput(it, ticked[it.type]) }
		// The new token overwrites the stored one before any event is posted; if the request
		// throws, the exception reaches the caller and isLoading is left unchanged.
		authRepository.setVerificationToken(userRepository.requestVerificationToken(phoneNumber, mode, consents))
		// postValue, since this suspend function may resume off the main thread.
		isLoading.postValue(false)
		if (!isResend) {
			events.postValue(ProceedToSmsCodeVerification(ProceedToSmsCodeVerificationData(phoneNumber, legalConsentsInput = legalConsents)))
		} else {
			events.postValue(ShowSnackbar(BindingValue(R.string.sms_code_resent)))
		}
	}

	/**
	 * A system picked in SystemPickerDialog (the "SYSTEM_PICKER" result): stored and synced, after
	 * which the switch hides; an id the server doesn't know shows its message.
	 */
	fun onSystemPicked(application: no.talrebex.jalritia.App, systemId: String) {
		// viewModelScope cancels the pick if the view model is cleared first.
		viewModelScope.launch {
			try {
				pickSystem(application, systemId)
				uiState.value = SystemConfigViewState()
			} catch (ex: Exception) {
				showError(ex)
			}
		}
	}

	fun requestSmsCode() {
		// Clears any earlier event before this attempt's outcome is set.
		events.value = EmptyAuthState.INSTANCE

		val countryCode = countryCode.value!!

		val phoneNumber = phoneNumber.value!!
		// Example: +33 and 612345678 give +33612345678; no separator or validation is added.
		val formattedPhone = countryCode + phoneNumber

		// A null sign-up flag counts as login.
		val signUp = isSignUp.value as Boolean? ?: false

		// When offline, nothing is requested and isLoading stays false.
		val isConnected = networkStateHolder.connected.get()
		if (!isConnected) {
			Timber.d("No network. Cannot request sms code for ${getUserType()} user.")
			showErrorMessage(R.string.error_not_connected)
		} else {
			// Set before launching so updateSubmitState disables Next and a second tap cannot
			// start another request.
			isLoading.value = true

			val mode = if (signUp) SIGNUP else LOGIN

			// include consents (including enforcement) in request
			var consents: List<LegalConsentInput> = emptyList()

			if (mode == SIGNUP) {
				val uiConsentFlags = consentsState.value!!

				// A hidden consent sends null instead of its tick, so an unseen consent carries no
				// answer.
				val termsAccepted = if (uiConsentFlags.isTermsAgreementVisible) {
					termsAccepted.value!!
				} else {
					null
				}

				val registrationWithdrawalAccepted = if (uiConsentFlags.isRegistrationWithdrawalVisible) {
					registrationAccepted.value!!
				} else {
					null
				}

				val subscriptionWithdrawalAccepted = if (uiConsentFlags.isSubscriptionWithdrawalVisible) {
					subscriptionAccepted.value!!
				} else {
					null
				}

				val sendDataOutAccepted = if (uiConsentFlags.isSendDataOutVisible) {
					sendDataAccepted.value!!
				} else {
					null
				}

				val systemConsentEnforcements: List<LegalConsent>? = systemMetadata.value?.legalConsents

				// Only the four known types are kept, each paired with its answer; without
				// metadata the list is empty.
				consents = systemConsentEnforcements?.mapNotNull { legalConsent ->
					when (legalConsent.type) {
						TERMS_OF_USE_AND_PRIVACY_POLICY -> LegalConsentInput(legalConsent, termsAccepted)
						REGISTRATION_AGREEMENT_WITHDRAWAL -> LegalConsentInput(legalConsent,
							registrationWithdrawalAccepted
						)

						SUBSCRIPTION_AGREEMENT_WITHDRAWAL -> LegalConsentInput(legalConsent,
							subscriptionWithdrawalAccepted
						)

						SEND_DATA_TO_THIRD_PARTIES -> LegalConsentInput(legalConsent,
							sendDataOutAccepted
						)

						else -> null
					}
				} ?: emptyList()
			}

			viewModelScope.launch {

				try {
					requestVerification(formattedPhone, mode, consents, signUp)
				} catch (ex: Exception) {
					// Loading ends on every failure so the buttons come back.
					isLoading.value = false
					// The server's refusal gets the code's own message (and the rate limit's minutes), as on the resend.
					if (ex is PhoneVerificationError || ex is PhoneVerificationRateLimitError) return@launch sendSmsCodeContinuation(this@PhoneAuthViewModel, formattedPhone, mode, emptyList(), false, ex)

					// Any other failure shows its own message, or phoneauth_cannot_request_error
					// as the fallback.
					showError(ex)
				}
			}
		}
	}

	fun showErrorMessage(@StringRes messageId: Int) {
		events.value = ShowSnackbar(BindingValue(messageId))
	}

	fun showError(ex: Exception) {
		val message = ex.getErrorMessage(resourcesProvider, R.string.phoneauth_cannot_request_error)
		events.value = ShowSnackbar(BindingValue(text = message))
	}

	/**
	 * Detaches every source added in init so the mediators hold no further references to them.
	 */
	override fun onCleared() {
		super.onCleared()

		disposables.clear()

		consentsState.removeSource(isSignUp)
		consentsState.removeSource(systemMetadata)

		submitState.removeSource(isLoading)
		submitState.removeSource(phoneNumber)
		submitState.removeSource(isSignUp)
		submitState.removeSource(systemMetadata)
		submitState.removeSource(termsAccepted)
		submitState.removeSource(registrationAccepted)
		submitState.removeSource(subscriptionAccepted)
		submitState.removeSource(sendDataAccepted)
	}

}
