package app.onboarding.redeem

import app.session.ConfigRepository

/**
 * The registration fee is paid when a rider completes sign-up, so a signed-in rider has paid it.
 */
fun ConfigRepository.hasPaidRegistrationFee(): Boolean = isLoggedIn()
