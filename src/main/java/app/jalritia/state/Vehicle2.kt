/*
 * Vehicle slice holding only a nullable battery charge; toString labels it Vehicle.
 */
package app.jalritia.state

data class Vehicle2(
    val batteryCharge: Int?
) {

    override fun toString() = "Vehicle(batteryCharge=$batteryCharge)"
}
