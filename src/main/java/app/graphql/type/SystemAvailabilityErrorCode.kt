/*
 * Codes telling why a system can't be used for a trip: it is closed or out of season.
 */
package app.graphql.type

/**
 * Error code of TripSystemAvailabilityError.
 */
enum class SystemAvailabilityErrorCode(
    val rawValue: String,
) {
    SYSTEM_CLOSED("SYSTEM_CLOSED"),
    SYSTEM_NOT_IN_SEASON("SYSTEM_NOT_IN_SEASON"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
