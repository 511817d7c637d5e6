package no.talrebex.jalritia.ui.profile.wallet;

/**
 * Exception that shows payment flow cancelled in the web
 */
public final class PaymentFlowCancelledInWeb extends RuntimeException {
    /**
     * Unchecked; it carries only a fixed message and no cause.
     */
    public PaymentFlowCancelledInWeb() {
        super("Payment is cancelled in web.");
    }
}
