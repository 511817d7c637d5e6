package app.ui.onboarding;

/**
 * Marker interface with no methods; HiltDialogFragment casts its generated component to it.
 */
public interface FragmentComponent {
}
