package backend;

import static backend.Shapes.obj;

import java.util.Map;
import java.util.function.Function;

/**
 * The ongoing trip's operations: pauseTrip(id) and resumeTrip(id, location) answer the trip
 * (PauseTripAdapter, ResumeTripDataAdapter); the trip is ON_HOLD while paused. Only the signed-in
 * rider's trip under way can be paused, and only a paused one resumed, or one whose vehicle could not
 * be let go (a jammed bolt), which the dock then lets go.
 * requestTripAdditionalMinutes(tripId) grants ADDITIONAL_MINUTES to a trip under way, or answers
 * TripAdditionalMinutesError (TripAdditionalMinutesDataAdapter); the trip keeps what it granted
 * (Shapes.trip answers it as lastTripAdditionalMinutes). PartialTrip(systemId, id) answers the trip
 * as the app polls it (PartialTripAdapter, ActiveTripAdapter: its state, duration, cost, battery).
 */
final class TripOps {
    static final int ADDITIONAL_MINUTES = 15;

    private TripOps() {
    }

    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        byName.put("PauseTrip", r -> obj("pauseTrip",
                Shapes.trip(state, move(state, r, "IN_PROGRESS", "ON_HOLD", "ERR_TRIP_NOT_IN_PROGRESS"))));
        byName.put("ResumeTrip", r -> obj("resumeTrip",
                Shapes.trip(state, move(state, r, "ON_HOLD|BOLT_JAM_DURING_OPENING|REMOVED_JAMMED", "IN_PROGRESS", "ERR_TRIP_NOT_PAUSED"))));
        byName.put("RequestTripAdditionalMinutes", r -> {
            State.Trip trip = trip(state, r, (String) r.variables().get("tripId"));
            if (trip.endedAt != null || !"IN_PROGRESS".equals(trip.userVehicleState)) {
                return obj("requestTripAdditionalMinutes", obj("__typename", "TripAdditionalMinutesError",
                        "errorCode", "TRIP_NOT_IN_PROGRESS", "message", "Trip " + trip.id + " is not under way"));
            }
            trip.additionalMinutesAt = java.time.Instant.now();
            trip.additionalMinutesCount++;
            return obj("requestTripAdditionalMinutes", obj("__typename", "TripAdditionalMinutes",
                    "value", ADDITIONAL_MINUTES, "createdAt", trip.additionalMinutesAt.toString()));
        });
        byName.put("PartialTrip", r -> obj("trip", Shapes.trip(state, trip(state, r, (String) r.variables().get("id")))));
    }

    /** The signed-in rider's trip tripID, moved from a state from names (alternatives split by |) to state to. */
    private static State.Trip move(State state, Operations.Request r, String from, String to, String refusal) {
        State.Trip trip = trip(state, r, (String) r.variables().get("tripID"));
        if (trip.endedAt != null || !trip.userVehicleState.matches(from)) {
            throw new Operations.Failure(refusal, "Trip " + trip.id + " is " + trip.userVehicleState);
        }
        trip.userVehicleState = to;
        return trip;
    }

    /** The signed-in rider's trip id. */
    static State.Trip trip(State state, Operations.Request r, String id) {
        String userId = Operations.signedInUserId(state, r);
        State.Trip trip = state.trips.get(id);
        if (trip == null || !trip.userId.equals(userId)) throw new Operations.Failure("ERR_TRIP_NOT_FOUND", "No trip " + id);
        return trip;
    }
}
