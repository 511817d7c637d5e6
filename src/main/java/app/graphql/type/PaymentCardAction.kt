package app.graphql.type

/**
 * State of a trip. Trip.TripStatus.fromRemoteTripState matches these by ordinal, so their order matters.
 */
enum class PaymentCardAction(
    val rawValue: String,
) {
    AWAITING_VEHICLE_UNLOCK("AWAITING_VEHICLE_UNLOCK"),
    IN_PROGRESS("IN_PROGRESS"),
    ON_HOLD("ON_HOLD"),
    COMPLETED("COMPLETED"),
    CANCELLED("CANCELLED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
