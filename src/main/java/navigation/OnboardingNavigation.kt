package navigation

/**
 * Where the onboarding screen's buttons lead: buy a subscription, skip it, or the next step.
 */
sealed class OnboardingNavigation

object BuySubscription : OnboardingNavigation()

object Skip : OnboardingNavigation()

object Next : OnboardingNavigation()
