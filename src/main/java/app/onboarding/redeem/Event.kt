package app.onboarding.redeem

/** A one-off instruction from the purchase flow's view model to its screen. */
sealed class Event
