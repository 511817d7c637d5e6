package app.onboarding.redeem

/** Why the partner's discount could not be applied or revoked. */
enum class DiscountMessage { NO_NETWORK }
