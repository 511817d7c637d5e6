package app.jalritia.state

/**
 * The result of createPhoneVerification: the verification, the rate limit or the error, as the
 * typename says.
 */
data class PhoneVerification(
    val typename: String,
    val phoneVerification: OnPhoneVerification?,
    val rateLimit: OnPhoneVerificationRateLimit?,
    val phoneVerificationError: OnPhoneVerificationError?,
)
