package no.talrebex.jalritia.ui.profile.wallet;

/**
 * Exception that shows failed payment flow in the web.
 */
public final class PaymentWebFlowFailed extends RuntimeException {
    /**
     * Unchecked; it carries only a fixed message and no cause.
     */
    public PaymentWebFlowFailed() {
        super("Payment web flow failed.");
    }
}
