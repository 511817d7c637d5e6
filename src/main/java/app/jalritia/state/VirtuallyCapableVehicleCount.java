/*
 * Immutable response data of a query, holding one int count compared by value.
 */
package app.jalritia.state;

public final class VirtuallyCapableVehicleCount implements com.apollographql.apollo3.api.Query.Data {
    public final int virtuallyCapableVehicleCount;

    public VirtuallyCapableVehicleCount(int virtuallyCapableVehicleCount) {
        this.virtuallyCapableVehicleCount = virtuallyCapableVehicleCount;
    }

    @Override
    public final String toString() {
        // With a count of 7 this prints Data(virtuallyCapableVehicleCount=7).
        return new StringBuilder("Data(virtuallyCapableVehicleCount=").append(virtuallyCapableVehicleCount).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 7 hashes to 7.
        return Integer.hashCode(virtuallyCapableVehicleCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtuallyCapableVehicleCount)) {
            return false;
        }
        VirtuallyCapableVehicleCount other = (VirtuallyCapableVehicleCount) obj;
        // instanceof has already rejected null, so the cast above cannot fail.
        return virtuallyCapableVehicleCount == other.virtuallyCapableVehicleCount;
    }
}
