package app.onboarding.redeem;

/**
 * Empty interface; VoucherCodeInputFragment's component is cast to it during injection.
 */
public interface VoucherComponent {
}
