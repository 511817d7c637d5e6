/*
 * Holds a vehicle's data as read by VehicleFieldsAdapter. id and lockVisual are required, and
 * every other field may be null.
 */
package app.graphql

import no.talrebex.jalritia.type.VehicleCategory2
import app.graphql.type.LockVisual

data class VehicleFields(
  val id: String,
  val name: String?,
  val number: String?,
  val category: VehicleCategory2?,
  val virtuallyCapable: Boolean?,
  val available: Boolean?,
  val batteryCharge: Int?,
  val lockVisual: LockVisual,
  val currentRange: Int?,
  val maxRange: Int?
)
