/*
 * Immutable value wrapping one PaymentFailureReason2. It is equal to another only when both hold
 * the same reason object.
 */
package app.jalritia.state;

import app.graphql.type.PaymentFailureReason2;

public final class OnAsyncProcessFailed {
    public final PaymentFailureReason2 paymentFailureReason;

    public OnAsyncProcessFailed(PaymentFailureReason2 paymentFailureReason) {
        this.paymentFailureReason = paymentFailureReason;
    }

    @Override
    public final String toString() {
        return "OnAsyncProcessFailed(paymentFailureReason=" + paymentFailureReason + ")";
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the reason is null, while equals and toString still
        // accept a null reason.
        return paymentFailureReason.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAsyncProcessFailed)) {
            return false;
        }
        OnAsyncProcessFailed other = (OnAsyncProcessFailed) obj;
        return paymentFailureReason == other.paymentFailureReason;
    }
}
