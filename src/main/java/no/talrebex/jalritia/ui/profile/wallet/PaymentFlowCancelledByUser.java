package no.talrebex.jalritia.ui.profile.wallet;

/**
 * Exception that shows that user canceled payment flow on some screen.
 */
public final class PaymentFlowCancelledByUser extends RuntimeException {
    /**
     * Unchecked; it carries only a fixed message and no cause.
     */
    public PaymentFlowCancelledByUser() {
        super("Payment is cancelled by user.");
    }
}
