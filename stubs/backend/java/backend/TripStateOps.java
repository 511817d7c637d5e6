package backend;

/**
 * The vehicle's side of a trip under way: the platform moves the trip's userVehicleState as the
 * vehicle and its dock report (AWAITING_VEHICLE_UNLOCK while the dock is asked to let the vehicle
 * go, AWAITING_UNLOCK_INTERACTION while it waits for the rider to press its button,
 * BOLT_JAM_DURING_OPENING when the bolt jams, IN_PROGRESS once the vehicle is taken); the app sees
 * it on its next poll.
 */
final class TripStateOps {
    private TripStateOps() {
    }

    /** Moves trip tripId, not yet ended, to userVehicleState. */
    static void move(State state, String tripId, String userVehicleState) {
        State.Trip trip = state.trips.get(tripId);
        if (trip == null || trip.endedAt != null) throw new IllegalStateException("No trip under way " + tripId);
        trip.userVehicleState = userVehicleState;
    }

    /** The operator sets how many vehicles station stationId holds in virtual places. */
    static void setVirtualCapacity(State state, String stationId, int capacity) {
        State.Station station = state.stations.get(stationId);
        if (station == null) throw new IllegalStateException("No station " + stationId);
        station.virtualCapacity = capacity;
    }
}
