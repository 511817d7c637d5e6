/*
 * A stateless PaymentCardResult case, shared through its one INSTANCE so that callers can compare
 * by identity.
 */
package app.profile.payments;

public final class NoneState extends PaymentCardResult {

    public static final NoneState INSTANCE = new NoneState();
}
