package base

/** The app's base fragment: the onboarding screens' base, OnboardingNavigator. */
typealias BaseFragment = OnboardingNavigator
