package app.jalritia.state

/**
 * Phone verification was refused for too many attempts: how many seconds to wait.
 */
data class OnPhoneVerificationRateLimit(
    val duration: Int,
)
