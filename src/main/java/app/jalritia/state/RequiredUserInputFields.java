/*
 * Immutable value with one boolean, email. Equality, hash and text use only that flag.
 */
package app.jalritia.state;

public final class RequiredUserInputFields {
    public final boolean email;

    public RequiredUserInputFields(boolean email) {
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequiredUserInputFields)) {
            return false;
        }
        RequiredUserInputFields other = (RequiredUserInputFields) obj;
        return email == other.email;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 when email is true and 1237 when it is false.
        return Boolean.hashCode(email);
    }

    @Override
    public final String toString() {
        return "RequiredUserInputFields(email=" + email + ")";
    }
}
