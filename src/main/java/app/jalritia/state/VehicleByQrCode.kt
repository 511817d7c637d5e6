/*
 * Vehicle found by QR code, split into its type name, vehicle-field fragment and location
 * fragment.
 */
package app.jalritia.state

import app.graphql.VehicleFields
import app.graphql.VehicleLocationFields

data class VehicleByQrCode(
    val __typename: String,
    val vehicleFields: VehicleFields,
    val vehicleLocationFields: VehicleLocationFields
)
