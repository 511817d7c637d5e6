package app.ui.onboarding

/** The Hilt base class of the phone screen, by the name Hilt gives it. */
typealias Hilt_OnboardingFragment = HiltFragment
