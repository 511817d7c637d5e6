/*
 * Holds a price matrix together with its connection type and vehicle category as one value.
 */
package app.graphql

import app.graphql.type.ConnectionPriceMatrixTypeRemote
import no.talrebex.jalritia.type.VehicleCategory2

data class ConnectionPriceMatrix(
    val priceMatrix: PriceMatrixRemote,
    val type: ConnectionPriceMatrixTypeRemote,
    val vehicleCategory: VehicleCategory2,
)
