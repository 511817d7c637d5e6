/*
 * Immutable value holding whether the user's email is confirmed. Two instances are equal exactly
 * when that flag matches.
 */
package app.jalritia.state;

public final class CurrentUser {
    public final boolean emailConfirmed;

    public CurrentUser(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null or any other type, since instanceof fails on them.
        if (!(obj instanceof CurrentUser)) {
            return false;
        }
        CurrentUser other = (CurrentUser) obj;
        return emailConfirmed == other.emailConfirmed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(emailConfirmed);
    }

    @Override
    public final String toString() {
        return "CurrentUser(emailConfirmed=" + emailConfirmed + ")";
    }
}
