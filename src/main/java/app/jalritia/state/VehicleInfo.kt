/*
 * Holds a vehicle's optional number, name and category, and prints them under the label Vehicle.
 */
package app.jalritia.state

import no.talrebex.jalritia.type.VehicleCategory2

data class VehicleInfo(
    val number: String?,
    val name: String?,
    val category: VehicleCategory2?
) {
    override fun toString(): String {
        return "Vehicle(number=" + number + ", name=" + name + ", category=" + category + ")"
    }
}
