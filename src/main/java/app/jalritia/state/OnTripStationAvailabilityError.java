/*
 * Immutable value wrapping one EndTripErrorCode, with equality by reference on that code.
 */
package app.jalritia.state;

import app.graphql.type.EndTripErrorCode;

public final class OnTripStationAvailabilityError {
    public final EndTripErrorCode errorCode;

    public OnTripStationAvailabilityError(EndTripErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final String toString() {
        return "OnTripStationAvailabilityError(errorCode=" + errorCode + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is the code's own hash, so equal objects hash alike. A null code throws here.
        return errorCode.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTripStationAvailabilityError)) {
            return false;
        }
        OnTripStationAvailabilityError other = (OnTripStationAvailabilityError) obj;
        return errorCode == other.errorCode;
    }
}
