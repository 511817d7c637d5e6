/*
 * Converts a Vehicle into a VehicleEntity field by field. Plain values are copied as they are, and
 * nested location and coordinate entities are built only when the vehicle has them, otherwise they
 * stay null. The category and the lock visual are translated into the entity's own enums, each
 * falling back to UNKNOWN.
 */
package app.util.jalritia

import app.data.entities.CoordinateEntity
import app.data.entities.LocationEntity
import app.data.entities.LockVisualEntity
import app.data.entities.VehicleCode
import app.data.entities.VehicleEntity
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.model.VehicleCategory

internal fun Vehicle.toEntity() = VehicleEntity(
	id = `id`,
	name = name,
	number = number,
	category = when (category) {
		// Categories without an entity code are stored as UNKNOWN.
		VehicleCategory.BIKE -> VehicleCode.BIKE
		VehicleCategory.EBIKE -> VehicleCode.EBIKE
		VehicleCategory.EBIKE_WITH_CHILDSEAT -> VehicleCode.EBIKE_WITH_CHILDSEAT
		VehicleCategory.SCOOTER -> VehicleCode.SCOOTER
		else -> VehicleCode.UNKNOWN
	},
	isVirtuallyCapable = isVirtuallyCapable,
	isAvailable = isAvailable,
	batteryCharge = batteryCharge,
	location = location?.let { LocationEntity(
		address = it.address,
		coordinate = it.coordinate?.let { CoordinateEntity(
			latitude = it.latitude,
			longitude = it.longitude,
		) },
	) },
	lockVisual = lockVisual.let {
        // Matched by constant name; names missing from LockVisualEntity fall back to UNKNOWN.
        try {
	        // valueOf needs the exact constant name including case, so a model constant whose name
	        // differs in any way becomes UNKNOWN.
	        LockVisualEntity.valueOf(it.name)
        } catch (e: IllegalArgumentException) {
            LockVisualEntity.UNKNOWN
        }
    },
	maxRange = maxRange,
	currentRange = currentRange,
)
