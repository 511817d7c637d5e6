/*
 * Requests an SMS code through PhoneAuthViewModel and turns any failure into feedback for the
 * user. On failure it logs the error and stops the loading state. It then picks the feedback: a
 * rate limit gets a snackbar with the blocked time, a known PhoneVerificationError code gets its
 * own string, and anything else goes to showError.
 */
package app.ui.onboarding

import app.state.ErrorMessages
import common.BindingValue
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.model.LegalConsentType
import no.talrebex.jalritia.model.PhoneVerificationError
import no.talrebex.jalritia.model.PhoneVerificationErrorCode
import no.talrebex.jalritia.model.PhoneVerificationRateLimitError
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel

/**
 * Failures become user feedback and are never rethrown, so callers see no exception.
 * Cancellation is no failure: it is rethrown.
 */
suspend fun sendSmsCodeContinuation(
    viewModel: PhoneAuthViewModel,
    phoneNumber: String,
    mode: AuthVerificationMode,
    legalConsents: List<LegalConsentType>,
    isResend: Boolean,
    // A refusal the first send already got (PhoneAuthViewModel.requestSmsCode): reported as the resend's, not asked again.
    failed: Exception? = null,
) {
    try {
        // Rethrowing an earlier refusal skips the request and sends it through the same handling
        // as a fresh failure.
        if (failed != null) throw failed
        viewModel.sendSmsCodeRequest(phoneNumber, mode, legalConsents, isResend)
    } catch (e: CancellationException) {
        // This catch must come before the Exception catch, because CancellationException is an
        // Exception and would otherwise be turned into user feedback.
        throw e
    } catch (e: Exception) {
        Timber.e("An error occurred while requesting SMS code for ${viewModel.userType} user: ${ErrorMessages.describeThrowable(e)}")
        // postValue lets this run off the main thread, and loading ends before any message is
        // shown.
        viewModel.isLoading.postValue(false)

        when (e) {
            is PhoneVerificationRateLimitError -> {
                // The message is the too-many-requests text, a space, the formatted duration
                // suffix, and a period. The plural count is the block in whole minutes, rounded
                // down: 90 seconds gives 1, and 59 seconds gives 0.
                val message = "${viewModel.resourcesProvider.getString(R.string.user_error_message_sending_too_many_requests)} ${
                    viewModel.resourcesProvider.getFormattedString(
                        arrayOf(
                            viewModel.resourcesProvider.getQuantityString(
                                R.plurals.user_error_message_in_duration_suffix,
                                e.blockedDuration.inWholeMinutes.toInt(),
                                false
                            )
                        ),
                        // format string taking the blocked duration text
                        2132018275
                    )
                }."
                viewModel.events.postValue(ShowSnackbar(BindingValue(text = message)))
            }
            else -> when (e) {
                is PhoneVerificationError -> {
                    // Error codes not listed here fall back to the generic showError with the
                    // exception itself.
                    when (e.errorCode) {
                        PhoneVerificationErrorCode.ERR_INVALID_PHONE_NUMBER -> viewModel.showErrorMessage(R.string.phone_auth_error_invalid_phone_number)
                        PhoneVerificationErrorCode.ERR_IN_USE_PHONE_NUMBER -> viewModel.showErrorMessage(R.string.user_error_message_phone_number_already_in_use)
                        PhoneVerificationErrorCode.ERR_UNKNOWN_PHONE_NUMBER -> viewModel.showErrorMessage(R.string.user_error_message_phone_number_not_registered)
                        PhoneVerificationErrorCode.ERR_PHONE_VERIFICATION_TERMS -> viewModel.showErrorMessage(R.string.phone_auth_error_must_accept_terms)
                        else -> viewModel.showError(e)
                    }
                }
                else -> viewModel.showError(e)
            }
        }
    }
}
