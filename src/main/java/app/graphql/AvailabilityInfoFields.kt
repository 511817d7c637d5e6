/*
 * Holds availability data as plain values: dock and vehicle counts, broken counts, an overflow
 * flag and per-category vehicle lists, every field nullable.
 */
package app.graphql

data class AvailabilityInfoFields(
    val totalNumberOfDocks: Int?,
    val availableDocks: Int?,
    val availableVirtualDocks: Int?,
    val availablePhysicalDocks: Int?,
    val availableVehicles: Int?,
    val brokenDocks: Int?,
    val brokenVehicles: Int?,
    val virtualOverflowAllowed: Boolean?,
    val availableVehicleCategories: List<VehicleCount>?,
    val unavailableVehicleCategories: List<VehicleCategoryCount>?,
)
