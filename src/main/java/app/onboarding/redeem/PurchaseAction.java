/*
 * A purchase event with two preset instances, FIRST and SECOND.
 */
package app.onboarding.redeem;

public final class PurchaseAction extends PurchaseEvent {
    public static final PurchaseAction FIRST = new PurchaseAction();
    public static final PurchaseAction SECOND = new PurchaseAction();
}
