package app.graphql.type

/**
 * Error code of TripAdditionalMinutesError.
 */
enum class TripErrorCode(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
