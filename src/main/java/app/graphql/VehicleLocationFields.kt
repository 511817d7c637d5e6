/*
 * Holds an optional vehicle location; VehicleLocationFieldsAdapter leaves it null when none is
 * read.
 */
package app.graphql

data class VehicleLocationFields(
    val location: LocationData?,
) {
    override fun toString(): String = "VehicleLocationFields(location=$location)"
}
