package app.ui.onboarding

/**
 * The Hilt base class of the country code screen, by the name Hilt gives it; apart from
 * HiltBaseNames.kt so the screen does not wait on HiltFragment, which needs the app's graph.
 */
typealias Hilt_SelectCountryCodeFragment = HiltDialogFragment
