package app.ui.onboarding

/** The Hilt base classes of the phone and country code screens, by the names Hilt gives them. */
typealias Hilt_OnboardingFragment = HiltFragment
typealias Hilt_SelectCountryCodeFragment = HiltDialogFragment
