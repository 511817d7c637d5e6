package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A missing type decodes as UNKNOWN, but the matrix and category must both be present.
 */
@Serializable
data class PriceMatrixToVehicleCategoryEntity(
    val priceMatrix: PriceMatrixEntity,
    val type: ConnectionPriceMatrixTypeEntity = ConnectionPriceMatrixTypeEntity.UNKNOWN,
    val vehicleCategory: VehicleCategoryEntity
)
