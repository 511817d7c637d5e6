package app.ui.binding

/** The email step's binding, by the name its fragment uses. */
typealias OnboardingProfileEmailBinding = OnboardingEmailBinding
