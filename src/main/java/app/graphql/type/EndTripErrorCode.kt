/*
 * Four dock group and station codes plus UNKNOWN__, each rawValue equal to its constant's name.
 */
package app.graphql.type

/**
 * Error code of TripStationAvailabilityError.
 */
enum class EndTripErrorCode(
    val rawValue: String,
) {
    DOCKGROUP_CLOSED("DOCKGROUP_CLOSED"),
    INVALID_DOCKGROUP("INVALID_DOCKGROUP"),
    ERR_STATION_CLOSED("ERR_STATION_CLOSED"),
    ERR_STATION_LOCKED("ERR_STATION_LOCKED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
