package backend;

import static backend.Shapes.obj;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * What an ended trip costs and the rider's rating of it. Ending a trip (EndTrip, EndTripAtLocation)
 * bills it: an order (the trip's token with "-order") of PRICE_PER_MINUTE for each started minute
 * ridden, at least one, unpaid until paid like any order; the trip then carries it as its
 * paymentDocument (Order with its one line) and its cost as rentalDetails.totalCostIncurred, in
 * those answers and in Trip. rateTrip(tripId, rating) keeps the rating (1 to 5) on the rider's
 * ended trip and answers it (RateTripAdapter); another is refused with ERR_INVALID_RATING.
 */
final class TripSummaryOps {
    static final double PRICE_PER_MINUTE = 2.0;
    /** The ratings given, by trip (each State has its own trips). */
    private static final Map<State.Trip, Integer> RATINGS = new WeakHashMap<>();

    private TripSummaryOps() {
    }

    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        billed(byName, state, "EndTrip", "endTrip");
        billed(byName, state, "EndTripAtLocation", "endTripAtLocation");
        billed(byName, state, "Trip", "trip");
        byName.put("RateTrip", r -> {
            State.Trip trip = TripOps.trip(state, r, (String) r.variables().get("tripId"));
            int rating = ((Number) r.variables().get("rating")).intValue();
            if (trip.endedAt == null) throw new Operations.Failure("ERR_TRIP_NOT_ENDED", "Trip " + trip.id + " has not ended");
            if (rating < 1 || rating > 5) throw new Operations.Failure("ERR_INVALID_RATING", "A rating is 1 to 5");
            synchronized (RATINGS) {
                RATINGS.put(trip, rating);
            }
            return obj("rateTrip", obj("userRating", rating));
        });
    }

    /** The rating given to trip tripId of state, or null. */
    static Integer rating(State state, String tripId) {
        synchronized (RATINGS) {
            return RATINGS.get(state.trips.get(tripId));
        }
    }

    /** Answers operation as before, the ended trip under field billed and carrying its order. */
    private static void billed(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state,
            String operation, String field) {
        Function<Operations.Request, Map<String, Object>> answer = byName.get(operation);
        byName.put(operation, r -> {
            Map<String, Object> data = answer.apply(r);
            @SuppressWarnings("unchecked")
            Map<String, Object> shape = (Map<String, Object>) data.get(field);
            State.Trip trip = shape == null ? null : state.trips.get((String) shape.get("id"));
            if (trip != null && trip.endedAt != null) {
                State.Order order = order(state, trip);
                shape.put("paymentDocument", obj("__typename", "Order", "token", order.token, "amount", order.amount,
                        "orderLines", List.of(obj("totalAmount", order.amount, "title",
                                "Trip, " + minutes(trip) + " min", "type", "TRIP", "discount", null))));
                @SuppressWarnings("unchecked")
                Map<String, Object> rental = (Map<String, Object>) shape.get("rentalDetails");
                rental.put("totalCostIncurred", order.amount);
            }
            return data;
        });
    }

    /** The ended trip's order, made the first time it is asked for. */
    private static State.Order order(State state, State.Trip trip) {
        synchronized (state.orders) {
            return state.orders.computeIfAbsent(trip.id + "-order", token -> {
                State.Order order = new State.Order();
                order.token = token;
                order.userId = trip.userId;
                order.type = "TRIP";
                order.status = "PENDING_PAYMENT";
                order.amount = PRICE_PER_MINUTE * minutes(trip);
                order.createdAt = trip.endedAt;
                return order;
            });
        }
    }

    /** The started minutes the trip lasted, at least one. */
    private static long minutes(State.Trip trip) {
        long seconds = Duration.between(trip.startedAt, trip.endedAt).toSeconds();
        return Math.max(1, (seconds + 59) / 60);
    }
}
