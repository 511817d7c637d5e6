/*
 * Links a price matrix to a vehicle category, with a connection type that falls back to UNKNOWN
 * when it is absent. The companion array gives serializers by element index and leaves index 0
 * empty.
 */
package app.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import app.data.entities.VehicleCode as VehicleCategoryEntity

@Serializable
data class PriceMatrixToVehicleCategoryEntity(
    val priceMatrix: PriceMatrixEntity,
    val type: ConnectionPriceMatrixTypeEntity = ConnectionPriceMatrixTypeEntity.UNKNOWN,
    val vehicleCategory: VehicleCategoryEntity
) {
    companion object {
        /**
         * Indices 1 and 2 serve type and vehicleCategory. priceMatrix, at index 0, has none here.
         */
        internal val serializers: Array<KSerializer<*>?> =
            arrayOf(null, ConnectionPriceMatrixTypeEntity.serializer(), VehicleCategoryEntity.serializer())
    }
}
