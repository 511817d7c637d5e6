package steps

/**
 * The phone step is done: the number, code and consents are stored in the onboarding view model and
 * the SMS code step can follow.
 */
object PhoneAuthIdle
