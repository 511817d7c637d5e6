package no.talrebex.jalritia.ui.authentication.phone

import timber.log.Timber
import kotlinx.coroutines.launch
import analytics.AnalyticsEventLogger
import androidx.annotation.StringRes
import androidx.lifecycle.O_2
import androidx.lifecycle.T_2
import androidx.lifecycle.U_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.s0_2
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
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.jalritia.state.ResourcesProvider
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import app.state.getErrorMessage

class PhoneAuthViewModel(
	private val networkStateHolder: ConnectivityState,
	private val authRepository: ConfigRepository,
	private val userRepository: UserSessionManager,
	private val productsRepository: PurchaseRepository,
	private val savedStateHandle: k0_2,
	private val resourcesProvider: ResourcesProvider,
	analytics: AnalyticsEventLogger,
	systemRepository: SystemMetadataRepository,
) : s0_2() {

	private val systemMetadata: O_2<SystemMetadata?> = systemRepository.metadataLive
	private val disposables: DisposableBag = DisposableBag(0)

	private val isSignUp = U_2(false)
	private val isLoading = U_2(false)
	/**
	 * Restores the country code from saved state. Falls back to "+33" when nothing was saved.
	 */
	private val countryCode: U_2<String> = U_2(savedStateHandle.b<String>("KEY_COUNTRY_CODE") ?: "+33")
	private val phoneNumber = U_2("")
	private val termsAccepted = U_2(false)
	private val subscriptionAccepted = U_2(false)
	private val registrationAccepted = U_2(false)
	private val sendDataAccepted = U_2(false)

	private val verificationState = T_2(SelectedProductViewState(3))
	private val submitState = T_2(ActionsViewState(isSkipButtonEnabled = false,
													   isNextButtonEnabled = false,
													   isNextButtonVisible = false))
	private val consentsState: T_2<PrivacyViewState> = T_2(PrivacyViewState(
		isTermsAgreementVisible = false,
		isRegistrationWithdrawalVisible = false,
		isSubscriptionWithdrawalVisible = false,
		isSendDataOutVisible = false))

	val uiState: U_2<SystemConfigViewState> = U_2(SystemConfigViewState(7))
	val events = SingleLiveEvent<Any>()

	/**
	 * Consent visibility is recomputed when sign-up mode or metadata changes. Submit state is
	 * recomputed when any input changes. Every source added here is removed again in onCleared.
	 */
	init {
		uiState.k(SystemConfigViewState(4))

		consentsState.l(isSignUp) {
			updateConsentsState()
		}

		consentsState.l(systemMetadata) {
			updateConsentsState()
		}

		submitState.l(isLoading) {
			updateSubmitState()
		}

		submitState.l(phoneNumber) {
			updateSubmitState()
		}

		submitState.l(isSignUp) {
			updateSubmitState()
		}

		submitState.l(systemMetadata) {
			updateSubmitState()
		}

		submitState.l(termsAccepted) {
			updateSubmitState()
		}

		submitState.l(registrationAccepted) {
			updateSubmitState()
		}

		submitState.l(subscriptionAccepted) {
			updateSubmitState()
		}

		submitState.l(sendDataAccepted) {
			updateSubmitState()
		}
	}

	private suspend fun requestVerification(
		formattedPhone: String,
		mode: AuthVerificationMode,
		consents: List<LegalConsentInput>,
		signUp: Boolean
	) {
		// If this throws, the catch in requestSmsCode resets loading and shows the error. The
		// token is stored before the proceed event is emitted.
		val token = userRepository.requestVerificationToken(formattedPhone, mode, consents)

		Timber.d("SMS code requested for ${getUserType()} user")

		authRepository.setVerificationToken(token)

		isLoading.k(false)

		val data = ProceedToSmsCodeVerificationData(formattedPhone, consents)
		events.k(ProceedToSmsCodeVerification(data))
	}

	private fun updateSubmitState() {
		// The !! holds because both sources are created with non-null values.
		val loading = isLoading.d()!!
		val phone = phoneNumber.d()!!

		val uiEnabled = !loading

		val state = if (isSignUp.d() == true) {

			// In sign-up, Next is enabled only when not loading, the phone is non-empty, and every
			// REQUIRED consent is accepted.
			val nextEnabled = !loading && phone.isNotEmpty() && isConsentRequired(
				TERMS_OF_USE_AND_PRIVACY_POLICY,
				termsAccepted.d() == true
			) && isConsentRequired(
				REGISTRATION_AGREEMENT_WITHDRAWAL,
				registrationAccepted.d() == true
			) && isConsentRequired(
				SUBSCRIPTION_AGREEMENT_WITHDRAWAL,
				subscriptionAccepted.d() == true
			) && isConsentRequired(
				SEND_DATA_TO_THIRD_PARTIES,
				sendDataAccepted.d() == true
			)

			ActionsViewState(
				isSkipButtonEnabled = uiEnabled,
				isNextButtonEnabled = nextEnabled,
				isNextButtonVisible = uiEnabled
			)
		} else {
			// Login ignores consents entirely.
			val nextEnabled = phone.isNotEmpty() && !loading

			ActionsViewState(
				isSkipButtonEnabled = uiEnabled,
				isNextButtonEnabled = nextEnabled,
				isNextButtonVisible = uiEnabled
			)
		}

		submitState.k(state)
	}

	private fun updateConsentsState() {
		val isSignUp = isSignUp.d() ?: false
		if(!isSignUp) {
			consentsState.k(PrivacyViewState(
				isTermsAgreementVisible = false,
				isRegistrationWithdrawalVisible = false,
				isSubscriptionWithdrawalVisible = false,
				isSendDataOutVisible = false
			))
		} else {
			// Null metadata, a missing consent type, or HIDDEN enforcement each hide that
			// checkbox.
			val existingConsents: List<LegalConsent>? = systemMetadata.d()?.legalConsents

			val termsConsent = existingConsents?.firstOrNull { it.type == TERMS_OF_USE_AND_PRIVACY_POLICY }
			val registrationAgreementWithdrawal = existingConsents?.firstOrNull { it.type == REGISTRATION_AGREEMENT_WITHDRAWAL }
			val subscriptionAgreementWithdrawal = existingConsents?.firstOrNull { it.type == SUBSCRIPTION_AGREEMENT_WITHDRAWAL }
			val sendDataToThirdParties = existingConsents?.firstOrNull { it.type == SEND_DATA_TO_THIRD_PARTIES }

			consentsState.k(PrivacyViewState(
				isTermsAgreementVisible = termsConsent != null && termsConsent.enforcement != HIDDEN,
				isRegistrationWithdrawalVisible = registrationAgreementWithdrawal != null && registrationAgreementWithdrawal.enforcement != HIDDEN,
				isSubscriptionWithdrawalVisible = subscriptionAgreementWithdrawal != null && subscriptionAgreementWithdrawal.enforcement != HIDDEN,
				isSendDataOutVisible = sendDataToThirdParties != null && sendDataToThirdParties.enforcement != HIDDEN
			))
		}
	}

	/**
	 * Returns true when the consent is satisfied, not when it is required. REQUIRED and accepted
	 * gives true, and REQUIRED but not accepted gives false. Any other enforcement, an absent
	 * consent, or null metadata gives true whatever hasAccepted is.
	 */
	fun isConsentRequired(type: LegalConsentType, hasAccepted: Boolean): Boolean {
		val systemConsents = systemMetadata.d()?.legalConsents
		val systemConsent = systemConsents?.firstOrNull { it.type == type }

		return (systemConsent?.enforcement == REQUIRED && hasAccepted) ||
			systemConsent?.enforcement != REQUIRED
	}

	private fun getUserType(): String = if (isSignUp.d() == true) "new" else "existing"

	fun requestSmsCode() {
		// Emitted before any check, so every call produces this event first.
		events.k(EmptyAuthState)

		val countryCode = countryCode.d()!!

		val phoneNumber = phoneNumber.d()!!
		// Plain concatenation, so "+33" and "612345678" give "+33612345678". Nothing is stripped
		// or validated.
		val formattedPhone = countryCode + phoneNumber

		val signUp = isSignUp.d() as Boolean? ?: false

		val isConnected = networkStateHolder.connected.get()
		// When offline, loading is never set and no request is made. Only the snackbar is shown.
		if (!isConnected) {
			Timber.d("No network. Cannot request sms code for ${getUserType()} user.")
			showErrorMessage(R.string.error_not_connected)
		} else {
			// Set before launching, so the submit-state observer disables the buttons during the
			// request.
			isLoading.k(true)

			val mode = if (signUp) SIGNUP else LOGIN

			// include consents (including enforcement) in request
			var consents: List<LegalConsentInput> = emptyList()

			if (mode == SIGNUP) {
				val uiConsentFlags = consentsState.d()!!

				// Only visible checkboxes report a value. Hidden ones are sent as null.
				val termsAccepted = if (uiConsentFlags.isTermsAgreementVisible) {
					termsAccepted.d()!!
				} else {
					null
				}

				val registrationWithdrawalAccepted = if (uiConsentFlags.isRegistrationWithdrawalVisible) {
					registrationAccepted.d()!!
				} else {
					null
				}

				val subscriptionWithdrawalAccepted = if (uiConsentFlags.isSubscriptionWithdrawalVisible) {
					subscriptionAccepted.d()!!
				} else {
					null
				}

				val sendDataOutAccepted = if (uiConsentFlags.isSendDataOutVisible) {
					sendDataAccepted.d()!!
				} else {
					null
				}

				val systemConsentEnforcements: List<LegalConsent>? = systemMetadata.d()?.legalConsents

				// Builds one input per system consent of the four known types and drops other
				// types. Null metadata yields an empty list, and login always sends an empty list.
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

			// On success, loading is cleared inside requestVerification. On any exception it is
			// cleared here instead, so the buttons come back either way.
			m0_2.m(this).launch {

				try {
					requestVerification(formattedPhone, mode, consents, signUp)
				} catch (ex: Exception) {
					isLoading.k(false)

					showError(ex)
				}
			}
		}
	}

	private fun showErrorMessage(@StringRes messageId: Int) {
		events.k(ShowSnackbar(BindingValue(messageId)))
	}

	private fun showError(ex: Exception) {
		// Passes phoneauth_cannot_request_error as the default message.
		val message = ex.getErrorMessage(resourcesProvider, R.string.phoneauth_cannot_request_error)
		events.k(ShowSnackbar(BindingValue(text = message)))
	}

	/**
	 * Must remove exactly the sources added in init. Keep both lists in step when adding inputs.
	 */
	override fun onCleared() {
		super.onCleared()

		disposables.clear()

		consentsState.m(isSignUp)
		consentsState.m(systemMetadata)

		submitState.m(isLoading)
		submitState.m(phoneNumber)
		submitState.m(isSignUp)
		submitState.m(systemMetadata)
		submitState.m(termsAccepted)
		submitState.m(registrationAccepted)
		submitState.m(subscriptionAccepted)
		submitState.m(sendDataAccepted)
	}

}
