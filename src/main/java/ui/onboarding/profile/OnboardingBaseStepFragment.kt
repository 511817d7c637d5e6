package ui.onboarding.profile

import androidx.fragment.app.Fragment

/**
 * A step of the profile data screen, shown inside OnboardingProfileDataFragment.
 */
abstract class OnboardingBaseStepFragment : Fragment()
