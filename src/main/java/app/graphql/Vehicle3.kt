/*
 * Combines a vehicle's typename with its VehicleFields and VehicleLocationFields; toString labels
 * the value Vehicle.
 */
package app.graphql

data class Vehicle3(
    val typename: String,
    val vehicleFields: VehicleFields,
    val vehicleLocationFields: VehicleLocationFields,
) {
    override fun toString(): String = "Vehicle(__typename=$typename, vehicleFields=$vehicleFields, vehicleLocationFields=$vehicleLocationFields)"
}
