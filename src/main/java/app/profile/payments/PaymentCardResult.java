/*
 * Base type that NoneState, ClosedState and PaymentCardUpdateResult extend. It holds no state of
 * its own.
 */
package app.profile.payments;

public abstract class PaymentCardResult {

    public PaymentCardResult() {
    }
}
