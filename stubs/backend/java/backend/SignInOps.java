// The stand-in's side of the sign-in screens that the server alone decides: a rider confirming
// their email address from the mail the server sent.
package backend;

final class SignInOps {
    private SignInOps() {}

    /** Marks the email address of the user with phoneNumber confirmed, as its confirmation link does. */
    static void confirmEmail(State state, String phoneNumber) {
        state.userByPhone(Operations.phone(phoneNumber)).emailConfirmed = true;
    }
}
