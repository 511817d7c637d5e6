package app.graphql

/**
 * A trip's vehicle, carrying the vehicleFields fragment.
 */
data class Vehicle2(
    val typename: String,
    val vehicleFields: VehicleFields,
) {
    override fun toString(): String = "Vehicle(__typename=$typename, vehicleFields=$vehicleFields)"
}
