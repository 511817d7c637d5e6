package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Constant names match PriceMatrixToVehicleCategory.ConnectionPriceMatrixType, which is mapped by
 * name.
 */
@Serializable
enum class ConnectionPriceMatrixTypeEntity {
    TRIP,
    RESERVATION,
    UNKNOWN
}
