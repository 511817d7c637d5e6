/*
 * Immutable response data of the request-email-confirmation mutation: a single boolean compared by
 * value.
 */
package app.jalritia.state;

public final class RequestEmailConfirmation implements com.apollographql.apollo3.api.Mutation.Data {
    public final boolean requestEmailConfirmation;

    public RequestEmailConfirmation(boolean requestEmailConfirmation) {
        this.requestEmailConfirmation = requestEmailConfirmation;
    }

    @Override
    public final String toString() {
        return "Data(requestEmailConfirmation=" + requestEmailConfirmation + ")";
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(requestEmailConfirmation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also returns false for null.
        if (!(obj instanceof RequestEmailConfirmation)) {
            return false;
        }
        RequestEmailConfirmation other = (RequestEmailConfirmation) obj;
        return requestEmailConfirmation == other.requestEmailConfirmation;
    }
}
