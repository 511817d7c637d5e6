package app.graphql.type

/**
 * Error code of a reservation timing error.
 */
enum class AvailabilityType(
    val rawValue: String,
) {
    COOLOFF_PERIOD("COOLOFF_PERIOD"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
