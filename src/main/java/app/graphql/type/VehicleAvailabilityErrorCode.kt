/*
 * Codes for trip errors about vehicle availability, each carrying its raw GraphQL string, with a
 * lookup that never throws.
 */
package app.graphql.type

/**
 * Error code of TripVehicleAvailabilityError.
 */
enum class VehicleAvailabilityErrorCode(
    val rawValue: String,
) {
    NO_AVAILABLE_VEHICLES("NO_AVAILABLE_VEHICLES"),
    VEHICLE_NO_LONGER_AVAILABLE("VEHICLE_NO_LONGER_AVAILABLE"),
    UNRESPONSIVE_CONTROLLER("UNRESPONSIVE_CONTROLLER"),
    NO_VEHICLES_AVAILABLE("NO_VEHICLES_AVAILABLE"),
    VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION("VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Compares rawValue exactly against every constant, so "NO_VEHICLES_AVAILABLE" and
         * "NO_AVAILABLE_VEHICLES" map to different constants. A string that matches none returns
         * UNKNOWN__ instead of the exception valueOf would throw.
         */
        fun safeValueOf(rawValue: String): VehicleAvailabilityErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
