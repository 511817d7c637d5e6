package app.navigation

import no.talrebex.jalritia.ui.onboarding.OnboardingActivity

/** What moves onboarding on: its activity. */
typealias OnboardingNavigator = OnboardingActivity
