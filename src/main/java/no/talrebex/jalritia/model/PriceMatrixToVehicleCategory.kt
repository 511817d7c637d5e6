/*
 * Links a price matrix to the vehicle category it applies to and records whether it prices trips
 * or reservations. The list form of from passes each remote connection to the single-item from.
 * That method converts the matrix, the type and the vehicle category, each with its own factory.
 */
package no.talrebex.jalritia.model

import app.graphql.ConnectionPriceMatrix
import app.graphql.type.ConnectionPriceMatrixTypeRemote

data class PriceMatrixToVehicleCategory(
    val priceMatrix: PriceMatrix,
    val type: ConnectionPriceMatrixType = ConnectionPriceMatrixType.UNKNOWN,
    val vehicleCategory: VehicleCategory
) {
    /**
     * Kind of pricing a connection describes; remote values other than TRIP and RESERVATION fall
     * back to UNKNOWN.
     */
    enum class ConnectionPriceMatrixType {
        TRIP,
        RESERVATION,
        UNKNOWN;

        companion object {
            fun fromRemote(type: ConnectionPriceMatrixTypeRemote): ConnectionPriceMatrixType {
                return when (type) {
                    ConnectionPriceMatrixTypeRemote.TRIP -> TRIP
                    ConnectionPriceMatrixTypeRemote.RESERVATION -> RESERVATION
                    else -> UNKNOWN
                }
            }
        }
    }

    companion object {
        /**
         * Keeps the input order and size, so an empty list gives an empty list.
         */
        fun from(connectionPriceMatrices: List<ConnectionPriceMatrix>): List<PriceMatrixToVehicleCategory> {
            return connectionPriceMatrices.map { connectionPriceMatrix ->
                from(connectionPriceMatrix)
            }
        }

        fun from(connectionPriceMatrix: ConnectionPriceMatrix): PriceMatrixToVehicleCategory {
            return PriceMatrixToVehicleCategory(
                priceMatrix = PriceMatrix.from(connectionPriceMatrix.priceMatrix),
                type = ConnectionPriceMatrixType.fromRemote(connectionPriceMatrix.type),
                vehicleCategory = VehicleCategory.fromRemote(connectionPriceMatrix.vehicleCategory)
            )
        }
    }
}
