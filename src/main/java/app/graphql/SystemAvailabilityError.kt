package app.graphql

import app.graphql.type.SystemAvailabilityErrorCode

/**
 * A trip refused because the system is not available.
 */
data class SystemAvailabilityError(
    val systemAvailabilityErrorCode: SystemAvailabilityErrorCode,
) {
    override fun toString(): String = "OnTripSystemAvailabilityError(systemAvailabilityErrorCode=$systemAvailabilityErrorCode)"
}
