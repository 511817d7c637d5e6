package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of Vehicle. Defaults mirror Vehicle's, with an unmatched category as UNKNOWN.
 */
@Serializable
data class VehicleEntity(
    val id: String,
    val name: String? = null,
    val number: String? = null,
    val category: VehicleCode = VehicleCode.BIKE,
    val isVirtuallyCapable: Boolean = false,
    val isAvailable: Boolean = false,
    val batteryCharge: Int? = null,
    val location: LocationEntity? = null,
    val lockVisual: LockVisualEntity = LockVisualEntity.UNKNOWN,
    val maxRange: Int? = null,
    val currentRange: Int? = null
)
