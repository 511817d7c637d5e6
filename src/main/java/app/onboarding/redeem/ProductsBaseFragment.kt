package app.onboarding.redeem

/** ProductsFragment's Hilt base. */
typealias ProductsBaseFragment = InjectedFragmentBaseD
