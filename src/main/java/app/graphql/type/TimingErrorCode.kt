/*
 * Codes for trip requests refused by timing: a cooloff period or too many requests.
 */
package app.graphql.type

/**
 * Error code of TripTimingError.
 */
enum class TimingErrorCode(
    val rawValue: String,
) {
    COOLOFF_PERIOD("COOLOFF_PERIOD"),
    TOO_MANY_REQUESTS("TOO_MANY_REQUESTS"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
