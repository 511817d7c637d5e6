package app.onboarding.redeem

import base.BaseFragment

/** An onboarding screen whose toolbar steps back (SwitchingOnClickListener kind 17). */
open class OnboardingFragmentHolder : BaseFragment()
