/*
 * Immutable response data of the cancel-vehicle-reservation mutation: a single boolean compared by
 * value.
 */
package app.jalritia.state;

public final class CancelVehicleReservation implements com.apollographql.apollo3.api.Mutation.Data {
    public final boolean cancelVehicleReservation;

    public CancelVehicleReservation(boolean cancelVehicleReservation) {
        this.cancelVehicleReservation = cancelVehicleReservation;
    }

    @Override
    public final String toString() {
        return "Data(cancelVehicleReservation=" + cancelVehicleReservation + ")";
    }

    @Override
    public final int hashCode() {
        // Equal objects always share a hash, because equals and hashCode both read only this one
        // flag.
        return Boolean.hashCode(cancelVehicleReservation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false.
        if (!(obj instanceof CancelVehicleReservation)) {
            return false;
        }
        CancelVehicleReservation other = (CancelVehicleReservation) obj;
        return cancelVehicleReservation == other.cancelVehicleReservation;
    }
}
