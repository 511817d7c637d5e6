package app.onboarding;

/**
 * Empty interface; OnboardingActivity's component is cast to it during injection.
 */
public interface OnboardingComponent {
}
