/*
 * One code plus UNKNOWN__, and each rawValue is the constant's own name.
 */
package app.graphql.type

/**
 * Error code of TripMaxVehicleCountError.
 */
enum class MaxVehicleCountErrorCode(
    val rawValue: String,
) {
    MAX_VEHICLE_COUNT_REACHED("MAX_VEHICLE_COUNT_REACHED"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
