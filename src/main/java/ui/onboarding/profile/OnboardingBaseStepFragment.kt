package ui.onboarding.profile

import app.ui.HiltScreenFragment

/**
 * A step of the profile data screen, shown inside OnboardingProfileDataFragment. Its view models
 * come from Hilt's factory.
 */
abstract class OnboardingBaseStepFragment : HiltScreenFragment()
