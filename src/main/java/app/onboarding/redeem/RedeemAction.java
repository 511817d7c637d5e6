/*
 * A redeem event with two preset instances, FIRST and SECOND.
 */
package app.onboarding.redeem;

public final class RedeemAction extends RedeemEvent {
    public static final RedeemAction FIRST = new RedeemAction();
    public static final RedeemAction SECOND = new RedeemAction();
}
