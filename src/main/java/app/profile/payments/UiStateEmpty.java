/*
 * One shared instance for the empty result state; with no fields, instances differ only by
 * identity.
 */
package app.profile.payments;

public final class UiStateEmpty extends UiStateResult {

    public static final UiStateEmpty INSTANCE = new UiStateEmpty();
}
