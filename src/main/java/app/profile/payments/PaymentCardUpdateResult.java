/*
 * A result case that carries whether a card update happened. It has value equality, so two
 * instances with the same flag compare equal and hash alike.
 */
package app.profile.payments;

public final class PaymentCardUpdateResult extends PaymentCardResult {

    public final boolean isUpdated;

    public PaymentCardUpdateResult(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentCardUpdateResult)) {
            return false;
        }
        PaymentCardUpdateResult result = (PaymentCardUpdateResult) other;
        return isUpdated == result.isUpdated;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals, since
        // equals compares only the flag.
        return Boolean.hashCode(isUpdated);
    }

    @Override
    public final String toString() {
        return "PaymentCardUpdateResult(isUpdated=" + isUpdated + ")";
    }
}
