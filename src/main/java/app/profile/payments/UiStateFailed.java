/*
 * One shared instance for the failed result state; with no fields, instances differ only by
 * identity.
 */
package app.profile.payments;

public final class UiStateFailed extends UiStateResult {

    public static final UiStateFailed INSTANCE = new UiStateFailed();
}
