package app.ui.onboarding;

/**
 * Empty interface; HiltFragment casts the phone sign-in fragment's component to it during injection.
 */
public interface ApplicationComponent {
}
