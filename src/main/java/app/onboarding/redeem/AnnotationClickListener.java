package app.onboarding.redeem;

/**
 * Empty interface; BeforeYouRedeemFragment's component is cast to it during injection.
 */
public interface AnnotationClickListener {
}
