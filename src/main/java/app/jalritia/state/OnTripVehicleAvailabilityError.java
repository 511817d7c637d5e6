/*
 * Immutable value wrapping one VehicleAvailabilityErrorCode; equals, hashCode and toString read
 * only that field.
 */
package app.jalritia.state;

import app.graphql.type.VehicleAvailabilityErrorCode;

public final class OnTripVehicleAvailabilityError {
    public final VehicleAvailabilityErrorCode availabilityErrorCode;

    public OnTripVehicleAvailabilityError(VehicleAvailabilityErrorCode availabilityErrorCode) {
        this.availabilityErrorCode = availabilityErrorCode;
    }

    @Override
    public final String toString() {
        return "OnTripVehicleAvailabilityError(availabilityErrorCode=" + availabilityErrorCode + ")";
    }

    @Override
    public final int hashCode() {
        return availabilityErrorCode.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types, so only another OnTripVehicleAvailabilityError
        // can match.
        if (!(obj instanceof OnTripVehicleAvailabilityError)) {
            return false;
        }
        OnTripVehicleAvailabilityError other = (OnTripVehicleAvailabilityError) obj;
        // Compared with ==, so two wrappers match only when they hold the same code object.
        return availabilityErrorCode == other.availabilityErrorCode;
    }
}
