/*
 * Holds counts of available and unavailable vehicles for one category.
 */
package no.talrebex.jalritia.model

data class VehicleCategoryAvailability (
  val category: VehicleCategory,
  val availableCount: Int,
  var unavailableCount: Int
)
