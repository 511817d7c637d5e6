package app.onboarding.redeem;

/**
 * Empty interface; OnboardingFragment's component is cast to it during injection.
 */
public interface OnboardingComponent {
}
