package app.onboarding.redeem;

/**
 * Empty interface; ProductsFragment's component is cast to it during injection.
 */
public interface ProductComponent {
}
