/*
 * Builds the app's vehicle model from GraphQL vehicle fields, for a single vehicle and for dock
 * group and free-floating lists, and derives its icon and display label. Missing remote flags fall
 * back to false and a missing location to null. The category and lock visual go through their own
 * mappers.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.DockGroupVehicleData as RemoteDockGroupVehicle
import app.jalritia.state.RemoteFreeFloatingVehicle
import app.graphql.VehicleFields
import app.graphql.VehicleLocationFields

data class Vehicle(
    val id: String,
    val name: String? = null,
    val number: String? = null,
    val category: VehicleCategory = VehicleCategory.BIKE,
    val isVirtuallyCapable: Boolean = false,
    val isAvailable: Boolean = false,
    val batteryCharge: Int? = null,
    val location: VehicleLocation? = null,
    val lockVisual: LockVisual = LockVisual.UNKNOWN,
    val currentRange: Int? = null,
    val maxRange: Int? = null
) {
    /**
     * Delegates to the category, so UNKNOWN gives resource id 0.
     */
    val vehicleIcon: Int
        get() = category.icon

    /**
     * Recomputed on every read from number and name; see getVehicleDescriptionByAttributes.
     */
    val description: String
        get() = getVehicleDescriptionByAttributes(number, name)

    companion object {
        fun fromRemote(
            vehicleFields: VehicleFields,
            vehicleLocation: VehicleLocationFields? = null
        ): Vehicle {
            // A null location argument is passed on to Coord; when no coordinate results, the
            // vehicle has no location.
            val coord = Coord.fromVehicleLocation(vehicleLocation)
            val category = vehicleFields.category.let { VehicleCategory.fromRemote(it) }
            // Null flags count as false, so an unknown capability or availability never reads as
            // true.
            val virtuallyCapable = vehicleFields.virtuallyCapable ?: false
            val available = vehicleFields.available ?: false
            val location = coord?.let { VehicleLocation(coordinate = it) }
            val lockVisual = LockVisual.fromRemote(vehicleFields.lockVisual)

            return Vehicle(
                id = vehicleFields.id,
                name = vehicleFields.name,
                number = vehicleFields.number,
                category = category,
                isVirtuallyCapable = virtuallyCapable,
                isAvailable = available,
                batteryCharge = vehicleFields.batteryCharge,
                location = location,
                lockVisual = lockVisual,
                currentRange = vehicleFields.currentRange,
                maxRange = vehicleFields.maxRange
            )
        }

        // Dock group entries carry their location in vehicleLocationFields; the output keeps the
        // input order.
        fun fromRemoteDockGroupVehicles(dockGroupVehicles: List<RemoteDockGroupVehicle>): List<Vehicle> {
            return dockGroupVehicles.map {
                fromRemote(
                    vehicleFields = it.vehicleFields,
                    vehicleLocation = it.vehicleLocationFields
                )
            }
        }

        // Unlike dock group entries, free-floating entries supply their location through the
        // location field.
        fun fromRemoteFreeFloatingVehicles(freeFloatingVehicles: List<RemoteFreeFloatingVehicle>): List<Vehicle> {
            return freeFloatingVehicles.map {
                fromRemote(
                    vehicleFields = it.vehicleFields,
                    vehicleLocation = it.location
                )
            }
        }

        fun getVehicleDescriptionByAttributes(
            number: String?,
            name: String?
        ): String {
            // Order matters: a blank name falls back to the number or "?", and equal values show
            // once. For example, number "12" with name "Red" gives "12 (Red)"; "12" and "12" give
            // "12"; name "Red" with no number gives "Red"; both null give "?".
            return when {
                name.isNullOrBlank() -> number ?: "?"
                // Reached only with a non-blank name, so equality means the number is non-null
                // here.
                name == number -> number
                number == null -> name
                else -> "$number ($name)"
            }
        }
    }
}
