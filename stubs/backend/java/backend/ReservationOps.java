package backend;

import static backend.Shapes.obj;

import java.time.Instant;
import java.util.Map;
import java.util.function.Function;

/**
 * cancelVehicleReservation(reservationId) ends the signed-in rider's running reservation, so its
 * vehicle is free again: true, or false for a reservation that had already ended.
 */
final class ReservationOps {
    private ReservationOps() {
    }

    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        byName.put("CancelVehicleReservation", r -> {
            String userId = Operations.signedInUserId(state, r);
            String id = (String) r.variables().get("reservationId");
            State.Reservation reservation = state.reservations.get(id);
            if (reservation == null || !reservation.userId.equals(userId)) {
                throw new Operations.Failure("ERR_RESERVATION_NOT_FOUND", "No reservation " + id);
            }
            Instant now = Instant.now();
            if (!reservation.runningAt(now)) return obj("cancelVehicleReservation", false);
            reservation.cancelledAt = now;
            return obj("cancelVehicleReservation", true);
        });
    }
}
