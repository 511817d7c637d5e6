package app.graphql

import app.graphql.type.SmartStationErrorCode

/**
 * A trip refused by the smart station.
 */
data class SmartStationError(
    val smartStationErrorCode: SmartStationErrorCode,
) {
    override fun toString(): String = "OnTripSmartStationError(smartStationErrorCode=$smartStationErrorCode)"
}
