package no.talrebex.jalritia.ui.authentication.smscode

import timber.log.Timber
import kotlinx.coroutines.launch
import analytics.AnalyticsEventLogger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.BindingValue
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.User
import app.ui.onboarding.ShowSnackbar
import app.session.ConfigRepository
import app.session.UserSessionManager
import app.session.signIn
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import app.state.PhoneNumberFormatter

/**
 * The SMS code screen: the code typed, and its check against the verification token that the
 * phone screen stored. A right code signs in (token and user stored) and sends signedIn; a wrong
 * one shows the error and leaves the code to be typed again.
 */
class SmsOtpAuthViewModel(
	private val networkStateHolder: ConnectivityState,
	val analytics: AnalyticsEventLogger,
	private val phoneNumberFormatter: PhoneNumberFormatter,
	private val userRepository: UserSessionManager,
	private val authRepository: ConfigRepository,
) : ViewModel() {

	private val isLoading = MutableLiveData(false)

	@JvmField
	val title = MutableLiveData<BindingValue>()
	@JvmField
	val code = MutableLiveData("")
	@JvmField
	val isInputEnabled = MediatorLiveData(true)
	val canSubmit = MediatorLiveData(false)

	val events = SingleLiveEvent<Any>()
	val signedIn = SingleLiveEvent<User>()

	init {
		isInputEnabled.addSource(isLoading) { isInputEnabled.value = !it }
		canSubmit.addSource(isLoading) { updateCanSubmit() }
		canSubmit.addSource(code) { updateCanSubmit() }
	}

	private fun updateCanSubmit() {
		canSubmit.value = isLoading.value != true && !code.value.isNullOrBlank()
	}

	/**
	 * The phone number the code was sent to, shown as the title.
	 */
	fun setPhoneNumber(phoneNumber: String) {
		title.value = BindingValue(text = phoneNumberFormatter.formatNumber(phoneNumber))
	}

	fun onSubmitClicked() {
		if (canSubmit.value == true) {
			submitCode()
		}
	}

	fun submitCode() {
		if (!networkStateHolder.connected.get()) {
			events.value = ShowSnackbar(BindingValue(R.string.error_not_connected))
			return
		}
		val smsCode = code.value!!.trim()
		isLoading.value = true
		viewModelScope.launch {
			try {
				val verificationToken = authRepository.getVerificationToken()
					?: throw IllegalStateException("No verification token")
				// The consents went with the verification request already.
				val user = userRepository.signIn(authRepository, verificationToken, smsCode, emptyList())
				analytics.logAction("Login", "SMS code accepted")
				isLoading.value = false
				signedIn.value = user
			} catch (ex: Exception) {
				// A wrong or expired code throws PhoneVerificationError from the sign-in.
				Timber.e(ex, "SMS code could not be verified")
				isLoading.value = false
				events.value = ShowSnackbar(BindingValue(R.string.error_code_validation))
			}
		}
	}

	override fun onCleared() {
		super.onCleared()
		isInputEnabled.removeSource(isLoading)
		canSubmit.removeSource(isLoading)
		canSubmit.removeSource(code)
	}
}
