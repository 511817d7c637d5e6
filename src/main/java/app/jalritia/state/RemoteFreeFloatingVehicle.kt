package app.jalritia.state

import app.graphql.VehicleFields
import app.graphql.VehicleLocationFields

/**
 * A vehicle standing free (at no dock group), carrying the vehicleFields and vehicleLocationFields
 * fragments.
 */
data class RemoteFreeFloatingVehicle(
    val __typename: String,
    val vehicleFields: VehicleFields,
    val location: VehicleLocationFields,
)
