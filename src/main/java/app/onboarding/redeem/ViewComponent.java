package app.onboarding.redeem;

/**
 * Empty interface; PurchaseFragment's component is cast to it during injection.
 */
public interface ViewComponent {
}
