/*
 * A PhoneAuthState subtype that adds no members and exposes one shared INSTANCE.
 */
package app.ui.onboarding;

public final class EmptyAuthState extends PhoneAuthState {

    public static final EmptyAuthState INSTANCE = new EmptyAuthState();
}
