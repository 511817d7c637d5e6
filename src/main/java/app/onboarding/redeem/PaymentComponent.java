package app.onboarding.redeem;

/**
 * Empty interface; PaymentFragment's component is cast to it during injection.
 */
public interface PaymentComponent {
}
