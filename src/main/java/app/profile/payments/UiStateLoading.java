/*
 * Two shared LoadState instances, IDLE and ACTIVE, distinguished only by reference.
 */
package app.profile.payments;

public final class UiStateLoading extends LoadState {

    public static final UiStateLoading IDLE = new UiStateLoading();

    public static final UiStateLoading ACTIVE = new UiStateLoading();
}
