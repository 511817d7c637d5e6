package app.jalritia.state

import app.graphql.VehicleFields
import app.graphql.VehicleLocationFields

/**
 * A vehicle at a dock group, carrying the vehicleFields and vehicleLocationFields fragments.
 */
data class DockGroupVehicleData(
    val __typename: String,
    val vehicleFields: VehicleFields,
    val vehicleLocationFields: VehicleLocationFields,
)
