/*
 * A stateless PaymentCardResult case, shared through its one INSTANCE so that callers can compare
 * by identity.
 */
package app.profile.payments;

public final class ClosedState extends PaymentCardResult {

    public static final ClosedState INSTANCE = new ClosedState();
}
